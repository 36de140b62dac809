/*
 * Type token for AsyncUseCase<OtpInput, ReleaseSponsorshipTransaction>; the OTP verify use case is
 * bound under it, and the view model factory reaches it through an equal type token.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class BindVerifyUseCaseRef : TypeReference<AsyncUseCase<OtpInput, ReleaseSponsorshipTransaction>>()
