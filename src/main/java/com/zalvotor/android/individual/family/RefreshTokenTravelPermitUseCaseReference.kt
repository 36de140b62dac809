/*
 * Names AsyncUseCase from String to TravelPermit as a Kodein type token, with the String as input.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.model.TravelPermit
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RefreshTokenTravelPermitUseCaseReference : TypeReference<AsyncUseCase<String, TravelPermit>>()
