/*
 * Second ServiceFactory type token; its type argument matches ServiceFactoryTypeReference1's
 * exactly.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.ServiceFactory
import org.kodein.di.TypeReference

class ServiceFactoryTypeReference2 : TypeReference<ServiceFactory>()
