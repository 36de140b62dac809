/*
 * Captures ErrorHandler as a Kodein type token for dependency lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class PersonalInfoViewModelErrorHandlerType : TypeReference<ErrorHandler>()
