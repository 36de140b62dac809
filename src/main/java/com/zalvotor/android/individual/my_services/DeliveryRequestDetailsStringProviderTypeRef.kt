/*
 * Kodein String token; the tag used with it decides which String is meant.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class DeliveryRequestDetailsStringProviderTypeRef : TypeReference<String>()
