package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/**
 * Type token that keeps the full generic type for a Kodein lookup.
 */
class ItemListStateRendererType : TypeReference<StateRenderer<List<Item2>>>()
