package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentType
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentTypesRendererBinding] binds [StateRenderer] of [LinkedHashMap] of [MissingDocumentType] class.
 */
class ChooseDocumentTypesRendererBinding :
        TypeReference<StateRenderer<LinkedHashMap<Int, MissingDocumentType>>>()
