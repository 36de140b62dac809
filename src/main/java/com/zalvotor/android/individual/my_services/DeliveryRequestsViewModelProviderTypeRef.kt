/*
 * Names DeliveryRequestsViewModel to Kodein, the same type DeliveryRequestsViewModelBindTypeRef
 * names.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.document_delivery.list.DeliveryRequestsViewModel
import org.kodein.di.TypeReference

class DeliveryRequestsViewModelProviderTypeRef :
    TypeReference<DeliveryRequestsViewModel>()
