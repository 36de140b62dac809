/*
 * Type token for ServiceFactory, the same type that NetworkModuleServiceFactoryTypeRef names.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.ServiceFactory
import org.kodein.di.TypeReference

internal class NetworkModuleSecondServiceFactoryTypeRef : TypeReference<ServiceFactory>()
