/*
 * Records AsyncUseCase<GetQabulRequestDetailsUseCase.Input, QabulRequestDetails> for Kodein, with
 * both type arguments kept so the binding is not confused with other AsyncUseCase types.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestDetailsUseCase
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class QabulRequestReviewRefreshDetailsUseCaseRef: TypeReference<AsyncUseCase<GetQabulRequestDetailsUseCase.Input, QabulRequestDetails>>()
