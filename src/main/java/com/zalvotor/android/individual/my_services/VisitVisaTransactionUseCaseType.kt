/*
 * Type token for an AsyncUseCase that takes a String and yields a VisitVisaTransaction.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VisitVisaTransactionUseCaseType : TypeReference<AsyncUseCase<String, VisitVisaTransaction>>()
