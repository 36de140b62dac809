/*
 * Records DeliveryRequestDetailsViewModel as a Kodein type, the same type
 * DeliveryRequestDetailsViewModelBindTypeRef names.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.document_delivery.details.DeliveryRequestDetailsViewModel
import org.kodein.di.TypeReference

class DeliveryRequestDetailsViewModelProviderTypeRef :
    TypeReference<DeliveryRequestDetailsViewModel>()
