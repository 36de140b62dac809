package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

/**
 * Type token so Kodein can resolve ErrorHandler by its type.
 */
internal class ErrorHandlerType : TypeReference<ErrorHandler>()
