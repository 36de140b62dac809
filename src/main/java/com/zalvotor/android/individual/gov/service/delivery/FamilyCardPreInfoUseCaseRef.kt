/*
 * Kodein type token for a use case that takes Unit and returns FamilyCardPreInfo, with both type
 * arguments kept at runtime.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class FamilyCardPreInfoUseCaseRef : TypeReference<AsyncUseCase<Unit, FamilyCardPreInfo>>()
