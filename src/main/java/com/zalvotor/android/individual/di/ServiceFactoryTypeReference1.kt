/*
 * One of two type tokens for ServiceFactory, each capturing the type through its superclass.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.ServiceFactory
import org.kodein.di.TypeReference

class ServiceFactoryTypeReference1 : TypeReference<ServiceFactory>()
