/*
 * Captures plain String as a Kodein type token for lookups.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.TypeReference

class EjarContractProviderStringTypeRef : TypeReference<String>()
