/*
 * Another Int reference, which resolves the same type as IntegerBindTypeRef.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import org.kodein.di.TypeReference

class IntegerBindTypeRef2 : TypeReference<Int>()
