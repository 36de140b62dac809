/*
 * Subclassing TypeReference keeps the AsyncUseCase<Unit, Beneficiary> generic arguments at runtime
 * for Kodein lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PassportDetailsBeneficiaryAsyncType : TypeReference<AsyncUseCase<Unit, Beneficiary>>()
