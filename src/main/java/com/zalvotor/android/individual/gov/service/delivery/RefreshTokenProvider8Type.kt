package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [AsyncUseCase] of [Unit] as input and [FamilyCardPreInfo] as output
 */
class RefreshTokenProvider8Type : TypeReference<AsyncUseCase<Unit, FamilyCardPreInfo>>()
