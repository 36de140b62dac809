package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.MissingDocumentType
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentTypesRendererProvider] provides [StateRenderer] of [LinkedHashMap] of [MissingDocumentType] class.
 */
class ChooseDocumentTypesRendererProvider :
        TypeReference<StateRenderer<LinkedHashMap<Int, MissingDocumentType>>>()
