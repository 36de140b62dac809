/*
 * Type token through which the view model provider resolves the untagged verify binding, which is
 * a RefreshTokenUseCase around VerifySponsorshipRelease.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ViewModelVerifyUseCaseRef :
    TypeReference<AsyncUseCase<OtpInput, ReleaseSponsorshipTransaction>>()
