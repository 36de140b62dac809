/*
 * Kodein type reference that lets PersonsViewModelFactory request an ErrorHandler.
 */
package com.zalvotor.android.individual.family

import com.zenrenex.common.error.ErrorHandler

import org.kodein.di.TypeReference

class PersonsErrorHandlerRef : TypeReference<ErrorHandler>()
