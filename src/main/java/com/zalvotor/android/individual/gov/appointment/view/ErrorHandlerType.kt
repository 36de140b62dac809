/*
 * Kodein type token letting an ErrorHandler be resolved by runtime type.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class ErrorHandlerType : TypeReference<ErrorHandler>()
