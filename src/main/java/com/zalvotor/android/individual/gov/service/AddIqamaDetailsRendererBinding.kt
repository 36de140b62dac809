package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/**
 * [AddIqamaDetailsRendererBinding] binds [StateRenderer]<[Pair]<[String], [NonIqamaWorkerData]>> class.
 */
class AddIqamaDetailsRendererBinding :
        TypeReference<StateRenderer<Pair<String, NonIqamaWorkerData>>>()
