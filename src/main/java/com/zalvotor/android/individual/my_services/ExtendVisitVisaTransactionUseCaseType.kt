/*
 * Kodein type token for an async use case that maps a String to a VisitVisaTransaction.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ExtendVisitVisaTransactionUseCaseType : TypeReference<AsyncUseCase<String, VisitVisaTransaction>>()
