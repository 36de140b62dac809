/*
 * Type token for an async use case that maps Unit to a list of QabulRequest, the same type as
 * QabulRequestsListUseCaseType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.QabulRequest
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class RefreshedQabulRequestsUseCaseType : TypeReference<AsyncUseCase<Unit, List<QabulRequest>>>()
