/*
 * Type token for AsyncUseCase<Unit, Beneficiary>, resolved as getPassportBeneficiaryUseCase by
 * PassportPeriodViewModelBinding.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PassportPeriodBeneficiaryAsyncType : TypeReference<AsyncUseCase<Unit, Beneficiary>>()
