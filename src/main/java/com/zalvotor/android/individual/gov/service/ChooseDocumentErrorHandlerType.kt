package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentErrorHandlerType] provides [ErrorHandler] type.
 */
class ChooseDocumentErrorHandlerType : TypeReference<ErrorHandler>()
