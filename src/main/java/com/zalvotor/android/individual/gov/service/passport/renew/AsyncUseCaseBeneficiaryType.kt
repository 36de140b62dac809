/*
 * Keeps the generic type AsyncUseCase<Unit, Beneficiary?> intact for Kodein, which erasure would
 * otherwise lose.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class AsyncUseCaseBeneficiaryType : TypeReference<AsyncUseCase<Unit, Beneficiary?>>()
