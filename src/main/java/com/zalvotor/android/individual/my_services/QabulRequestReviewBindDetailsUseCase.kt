/*
 * Keeps the full generic type of the AsyncUseCase taking GetQabulRequestDetailsUseCase.Input and
 * yielding QabulRequestDetails, so Kodein can match it despite erasure.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestDetailsUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class QabulRequestReviewBindDetailsUseCase: TypeReference<AsyncUseCase<GetQabulRequestDetailsUseCase.Input, QabulRequestDetails>>()
