/*
 * Kodein type reference capturing an async use case from Unit input to Beneficiary.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RenewPassportPeriodAsyncUnitRef : TypeReference<AsyncUseCase<Unit, Beneficiary>>()
