package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import org.kodein.di.TypeReference

/**
 * Subclass gives Kodein a runtime type token for DeliveryDetails.
 */
class DeliveryDetailsTypeRef : TypeReference<DeliveryDetails>()
