package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

/** Error Handler Type */
class ErrorHandlerType : TypeReference<ErrorHandler>()
