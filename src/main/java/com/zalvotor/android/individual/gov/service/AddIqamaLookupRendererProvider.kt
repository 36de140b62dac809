package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.LookupItem
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/**
 * [AddIqamaLookupRendererProvider] provides [StateRenderer] of [List] of [LookupItem] class.
 */
class AddIqamaLookupRendererProvider : TypeReference<StateRenderer<List<LookupItem>>>()
