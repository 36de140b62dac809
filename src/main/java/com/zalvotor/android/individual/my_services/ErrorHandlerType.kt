/*
 * Type key that lets Kodein bind and look up an ErrorHandler.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class ErrorHandlerType : TypeReference<ErrorHandler>()
