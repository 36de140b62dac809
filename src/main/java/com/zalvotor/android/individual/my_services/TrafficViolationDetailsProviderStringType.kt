/*
 * Kodein type key for a String binding, carrying its exact type.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class TrafficViolationDetailsProviderStringType: TypeReference<String>()
