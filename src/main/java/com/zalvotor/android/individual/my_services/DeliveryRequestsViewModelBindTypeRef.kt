/*
 * Holds DeliveryRequestsViewModel in a TypeReference so Kodein can bind it by type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.document_delivery.list.DeliveryRequestsViewModel
import org.kodein.di.TypeReference

class DeliveryRequestsViewModelBindTypeRef : TypeReference<DeliveryRequestsViewModel>()
