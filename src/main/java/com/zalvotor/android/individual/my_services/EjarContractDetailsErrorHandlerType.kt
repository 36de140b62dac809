/*
 * Kodein type token for looking up the bound ErrorHandler.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class EjarContractDetailsErrorHandlerType : TypeReference<ErrorHandler>()
