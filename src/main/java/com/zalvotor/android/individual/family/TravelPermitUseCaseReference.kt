/*
 * Names AsyncUseCase from String to TravelPermit as a Kodein type token, identical to
 * RefreshTokenTravelPermitUseCaseReference.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.model.TravelPermit
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class TravelPermitUseCaseReference : TypeReference<AsyncUseCase<String, TravelPermit>>()
