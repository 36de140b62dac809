/*
 * Captures ErrorHandler as a Kodein type token through TypeReference's generic superclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class ErrorHandlerType : TypeReference<ErrorHandler>()
