/*
 * Type token that lets Kodein resolve the IndividualConverterFactory binding by its generic type.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.network.builder.IndividualConverterFactory
import org.kodein.di.TypeReference

internal class NetworkModuleIndividualConverterFactoryTypeRef : TypeReference<IndividualConverterFactory>()
