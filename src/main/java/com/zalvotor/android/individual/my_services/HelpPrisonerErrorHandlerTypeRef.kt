/*
 * Kodein type token that lets ErrorHandler be resolved by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class HelpPrisonerErrorHandlerTypeRef : TypeReference<ErrorHandler>()
