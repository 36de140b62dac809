/*
 * Kodein type key naming ErrorHandler, used for an untagged instance lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class MyPassportErrorHandlerType : TypeReference<ErrorHandler>()
