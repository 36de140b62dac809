/*
 * Kodein type token naming DeliveryDetails so instances can be bound and resolved by that type.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import org.kodein.di.TypeReference

class DeliveryDetailsRef : TypeReference<DeliveryDetails>()
