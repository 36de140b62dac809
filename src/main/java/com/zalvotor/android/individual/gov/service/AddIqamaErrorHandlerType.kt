package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

/**
 * [AddIqamaErrorHandlerType] provides [ErrorHandler] type.
 */
class AddIqamaErrorHandlerType : TypeReference<ErrorHandler>()
