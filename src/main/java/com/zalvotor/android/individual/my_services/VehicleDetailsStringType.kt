/*
 * Kodein type token that captures the plain String type.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class VehicleDetailsStringType : TypeReference<String>()
