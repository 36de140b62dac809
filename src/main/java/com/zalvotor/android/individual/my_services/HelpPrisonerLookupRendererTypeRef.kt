/*
 * Kodein type token that keeps the full StateRenderer<List<LookupItem>> type at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LookupItem
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class HelpPrisonerLookupRendererTypeRef : TypeReference<StateRenderer<List<LookupItem>>>()
