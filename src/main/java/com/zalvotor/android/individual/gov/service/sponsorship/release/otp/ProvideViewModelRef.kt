/*
 * Type token giving VerificationViewModel<ReleaseSponsorshipTransaction> as the created type of
 * the provider bound under the OtpViewModel key.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zalvotor.android.individual.otp.verification.VerificationViewModel
import org.kodein.di.TypeReference

class ProvideViewModelRef : TypeReference<VerificationViewModel<ReleaseSponsorshipTransaction>>()
