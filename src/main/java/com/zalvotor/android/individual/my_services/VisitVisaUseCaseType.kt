/*
 * Type token for an AsyncUseCase that takes a String and yields a VisitVisa.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisa
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VisitVisaUseCaseType : TypeReference<AsyncUseCase<String, VisitVisa>>()
