package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

/**
 * Key for the ErrorHandler given to TravellingRecordsViewModel.
 */
class ErrorHandlerType : TypeReference<ErrorHandler>()
