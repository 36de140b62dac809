/*
 * Captures Int as a Kodein TypeReference for an integer binding key.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import org.kodein.di.TypeReference

class IntegerBindTypeRef : TypeReference<Int>()
