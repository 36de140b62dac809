/*
 * Type token for an async use case that takes Unit and returns a list of QabulRequest.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.QabulRequest
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class QabulRequestsListUseCaseType : TypeReference<AsyncUseCase<Unit, List<QabulRequest>>>()
