/*
 * Captures AsyncUseCase<Boolean, UserDetailed> with its generic arguments, so Kodein can bind or
 * look up that exact type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VisitVisaBindingUserUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
