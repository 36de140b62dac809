/*
 * Names the same StateRenderer<List<Item2>> type as ItemListStateRendererBindType; only the token
 * class differs.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ItemListStateRendererProviderType : TypeReference<StateRenderer<List<Item2>>>()
