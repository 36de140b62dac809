/*
 * Type token giving AsyncUseCase<OtpInput, ReleaseSponsorshipTransaction> as the created type of
 * the verify refresh provider.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RefreshVerifyUseCaseRef : TypeReference<AsyncUseCase<OtpInput, ReleaseSponsorshipTransaction>>()
