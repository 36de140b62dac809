/*
 * Carries GetDeliveryRequestDetails as a Kodein TypeReference, so a binding or retrieval can name
 * it by type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.document_delivery.usecases.GetDeliveryRequestDetails
import org.kodein.di.TypeReference

class DeliveryRequestDetailsGetUseCaseProviderTypeRef : TypeReference<GetDeliveryRequestDetails>()
