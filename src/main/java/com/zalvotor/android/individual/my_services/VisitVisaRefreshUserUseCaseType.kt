/*
 * Keeps AsyncUseCase<Boolean, UserDetailed> intact as a Kodein TypeReference, matching the type
 * that VisitVisaBindingUserUseCaseType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VisitVisaRefreshUserUseCaseType :
    TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
