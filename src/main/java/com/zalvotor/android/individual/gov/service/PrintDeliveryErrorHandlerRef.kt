/*
 * Kodein type reference capturing ErrorHandler for typed instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class PrintDeliveryErrorHandlerRef : TypeReference<ErrorHandler>()
