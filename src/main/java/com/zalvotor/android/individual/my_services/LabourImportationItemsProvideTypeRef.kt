/*
 * Kodein type token that keeps the full StateRenderer<List<Item2>> type at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class LabourImportationItemsProvideTypeRef : TypeReference<StateRenderer<List<Item2>>>()
