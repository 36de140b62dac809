/*
 * Records IOkHttpClientProvider in the superclass signature, so Kodein can resolve it without
 * erasure.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.IOkHttpClientProvider
import org.kodein.di.TypeReference

class OkHttpClientProviderTypeReference : TypeReference<IOkHttpClientProvider>()
