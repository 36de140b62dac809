/*
 * Lets Kodein refer to DeliveryRequestDetailsViewModel through a TypeReference subclass that
 * records the type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.document_delivery.details.DeliveryRequestDetailsViewModel
import org.kodein.di.TypeReference

class DeliveryRequestDetailsViewModelBindTypeRef : TypeReference<DeliveryRequestDetailsViewModel>()
