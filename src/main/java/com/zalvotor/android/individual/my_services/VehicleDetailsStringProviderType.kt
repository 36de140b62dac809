/*
 * Kodein type token for String, the same type as VehicleDetailsStringType.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class VehicleDetailsStringProviderType : TypeReference<String>()
