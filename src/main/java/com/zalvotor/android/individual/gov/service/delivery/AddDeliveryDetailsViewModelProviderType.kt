package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.delivery.details.AddDeliveryDetailsViewModel
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [AddDeliveryDetailsViewModel]
 */
class AddDeliveryDetailsViewModelProviderType : TypeReference<AddDeliveryDetailsViewModel>()
