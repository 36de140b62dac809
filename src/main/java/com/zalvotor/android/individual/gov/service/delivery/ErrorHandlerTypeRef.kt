/*
 * Kodein type token used to look up the bound ErrorHandler.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class ErrorHandlerTypeRef : TypeReference<ErrorHandler>()
