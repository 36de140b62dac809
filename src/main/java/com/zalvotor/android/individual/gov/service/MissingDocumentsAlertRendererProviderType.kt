/*
 * Lookup-side key for the AlertObject renderer. It declares the same parameterized type as the
 * bind-side key, so both address one binding.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class MissingDocumentsAlertRendererProviderType :
    TypeReference<StateRenderer<MissingDocumentsAlertViewModel.AlertObject>>()
