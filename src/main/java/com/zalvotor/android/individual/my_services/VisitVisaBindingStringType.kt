/*
 * Captures the String type as a Kodein TypeReference for use in binding declarations.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class VisitVisaBindingStringType : TypeReference<String>()
