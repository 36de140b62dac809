/*
 * Kodein type token for an async use case that maps Boolean to UserDetailed.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ExtendVisitVisaUserUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
