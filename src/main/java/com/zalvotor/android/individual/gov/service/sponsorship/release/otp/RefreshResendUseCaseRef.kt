/*
 * Type token giving AsyncUseCase<Unit, Unit> as the created type of the resend refresh provider.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RefreshResendUseCaseRef :
    TypeReference<AsyncUseCase<Unit, Unit>>()
