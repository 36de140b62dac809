/*
 * Captures Int for an integer provider binding, kept separate from the bind references.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import org.kodein.di.TypeReference

class IntegerProviderTypeRef : TypeReference<Int>()
