package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

/**
 * Type token for the String binding of the delivery request details module.
 */
class DeliveryRequestDetailsStringBindTypeRef : TypeReference<String>()
