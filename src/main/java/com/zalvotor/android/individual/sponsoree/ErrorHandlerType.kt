/*
 * Captures ErrorHandler as a runtime type token for Kodein lookups.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.common.error.ErrorHandler

import org.kodein.di.TypeReference

class ErrorHandlerType : TypeReference<ErrorHandler>() {}
