/*
 * Type token that lets Kodein resolve the OkHttpClientProvider binding by type.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.OkHttpClientProvider
import org.kodein.di.TypeReference

internal class NetworkModuleOkHttpClientProviderTypeRef : TypeReference<OkHttpClientProvider>()
