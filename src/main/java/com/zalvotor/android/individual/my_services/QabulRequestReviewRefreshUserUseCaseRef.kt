/*
 * Records AsyncUseCase<Boolean, UserDetailed> for Kodein, keeping both type arguments at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class QabulRequestReviewRefreshUserUseCaseRef: TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
