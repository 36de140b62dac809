/*
 * Type token for resolving a bound Long value by generic type.
 */
package com.zalvotor.android.individual.di

import org.kodein.di.TypeReference

internal class NetworkModuleLongProviderTypeRef : TypeReference<Long>()
