/*
 * A TypeReference capturing plain String. It names the same type as VisitVisaBindingStringType.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class VisitVisaProviderStringType : TypeReference<String>()
