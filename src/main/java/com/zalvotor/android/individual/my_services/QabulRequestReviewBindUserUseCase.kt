/*
 * Captures AsyncUseCase<Boolean, UserDetailed>, the type MyServicesViewModelCreator resolves as
 * its second argument.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class QabulRequestReviewBindUserUseCase: TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
