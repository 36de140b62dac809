package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [AsyncUseCase] of [Unit] as input and [FamilyCardPreInfo] as output
 */
class FamilyCardPreInfoUseCaseType : TypeReference<AsyncUseCase<Unit, FamilyCardPreInfo>>()
