/*
 * Kodein type token for looking up a bound String.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class ExtendVisitVisaStringType : TypeReference<String>()
