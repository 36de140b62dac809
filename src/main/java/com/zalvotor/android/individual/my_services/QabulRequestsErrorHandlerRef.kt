/*
 * Captures the ErrorHandler type as a key for Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler

import org.kodein.di.TypeReference

class QabulRequestsErrorHandlerRef : TypeReference<ErrorHandler>()
