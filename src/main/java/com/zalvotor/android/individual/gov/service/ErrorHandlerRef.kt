/*
 * Kodein type reference that carries the ErrorHandler type for lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class ErrorHandlerRef : TypeReference<ErrorHandler>()
