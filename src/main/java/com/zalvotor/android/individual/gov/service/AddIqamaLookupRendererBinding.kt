package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.LookupItem
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/**
 * [AddIqamaLookupRendererBinding] binds [StateRenderer] of [List] of [LookupItem] class.
 */
class AddIqamaLookupRendererBinding : TypeReference<StateRenderer<List<LookupItem>>>()
