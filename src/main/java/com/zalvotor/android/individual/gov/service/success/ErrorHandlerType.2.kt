package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

/**
 * Type token for the ErrorHandler that the success view model receives.
 */
class ErrorHandlerType : TypeReference<ErrorHandler>()
