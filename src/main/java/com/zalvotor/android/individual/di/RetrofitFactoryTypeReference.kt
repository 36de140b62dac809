/*
 * Captures RetrofitFactory through the superclass type argument for runtime type lookup.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.RetrofitFactory
import org.kodein.di.TypeReference

class RetrofitFactoryTypeReference : TypeReference<RetrofitFactory>()
