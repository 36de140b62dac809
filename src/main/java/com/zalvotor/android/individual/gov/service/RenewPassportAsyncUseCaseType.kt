/*
 * Kodein token for AsyncUseCase<RenewPassportInput, PassportTransaction>;
 * RenewPassportUseCaseBindType captures the same full generic type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.individual.gov.service.passport.renew.usecases.RenewPassportInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RenewPassportAsyncUseCaseType : TypeReference<AsyncUseCase<RenewPassportInput, PassportTransaction>>()
