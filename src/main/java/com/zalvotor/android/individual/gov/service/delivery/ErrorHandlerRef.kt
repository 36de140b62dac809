/*
 * Kodein type token for ErrorHandler, for binding and resolving it by type.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class ErrorHandlerRef : TypeReference<ErrorHandler>()
