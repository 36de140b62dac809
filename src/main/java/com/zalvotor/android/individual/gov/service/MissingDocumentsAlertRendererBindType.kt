/*
 * Keeps the nested generic StateRenderer<MissingDocumentsAlertViewModel.AlertObject> intact at
 * runtime, where erasure would otherwise leave Kodein a bare StateRenderer.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class MissingDocumentsAlertRendererBindType :
    TypeReference<StateRenderer<MissingDocumentsAlertViewModel.AlertObject>>()
