/*
 * Kodein type token for an ErrorHandler binding in passport details.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class PassportDetailsErrorHandlerType : TypeReference<ErrorHandler>()
