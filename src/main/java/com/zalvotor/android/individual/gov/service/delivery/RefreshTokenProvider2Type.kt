package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.NationalAddress
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [AsyncUseCase] of [Unit] as input and [List] of [NationalAddress] as output
 */
class RefreshTokenProvider2Type : TypeReference<AsyncUseCase<Unit, List<NationalAddress>>>()
