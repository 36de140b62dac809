package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/**
 * [AddIqamaDetailsRendererProvider] provides [StateRenderer]<[Pair]<[String], [NonIqamaWorkerData]>> class.
 */
class AddIqamaDetailsRendererProvider :
        TypeReference<StateRenderer<Pair<String, NonIqamaWorkerData>>>()
