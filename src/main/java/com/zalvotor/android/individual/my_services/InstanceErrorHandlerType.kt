/*
 * Returns a Kodein type token for ErrorHandler, used for typed instance lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun InstanceErrorHandlerType() = object: TypeReference<ErrorHandler>() {}
