/*
 * Kodein type token identifying DeliveryDetails as a binding key.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import org.kodein.di.TypeReference

internal class DeliveryDetailsTypeRef : TypeReference<DeliveryDetails>()
