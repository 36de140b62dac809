/*
 * Kodein type token for AsyncUseCase<Boolean, UserDetailed>, describing the same type as
 * DetailsModuleBind3.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

internal class DetailsModuleRefreshTokenProvider6:
        TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
