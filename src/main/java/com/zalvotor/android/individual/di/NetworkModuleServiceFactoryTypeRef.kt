/*
 * Type token that lets Kodein resolve the ServiceFactory binding by type.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.ServiceFactory
import org.kodein.di.TypeReference

internal class NetworkModuleServiceFactoryTypeRef : TypeReference<ServiceFactory>()
