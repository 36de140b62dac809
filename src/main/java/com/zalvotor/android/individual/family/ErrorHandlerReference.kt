/*
 * Subclasses TypeReference so Kodein can recover ErrorHandler as a runtime type token.
 */
package com.zalvotor.android.individual.family

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class ErrorHandlerReference : TypeReference<ErrorHandler>()
