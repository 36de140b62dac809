/*
 * A second Int provider reference, with the same captured type as IntegerProviderTypeRef.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import org.kodein.di.TypeReference

class IntegerProviderTypeRef2 : TypeReference<Int>()
