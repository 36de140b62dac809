/*
 * Kodein type token naming ErrorHandler, for type-keyed retrieval of its binding.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class Binding10Type3 : TypeReference<ErrorHandler>()
