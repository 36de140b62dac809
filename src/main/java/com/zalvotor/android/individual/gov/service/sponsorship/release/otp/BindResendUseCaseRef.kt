/*
 * Type token for AsyncUseCase<Unit, Unit>, the key of the tagged resend binding.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class BindResendUseCaseRef :
    TypeReference<AsyncUseCase<Unit, Unit>>()
