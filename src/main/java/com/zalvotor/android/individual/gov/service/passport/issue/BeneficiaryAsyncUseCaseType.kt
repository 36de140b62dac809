/*
 * Captures the full generic type AsyncUseCase<Unit, Beneficiary>, which a plain class literal
 * would erase.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

internal class BeneficiaryAsyncUseCaseType : TypeReference<AsyncUseCase<Unit, Beneficiary>>()
