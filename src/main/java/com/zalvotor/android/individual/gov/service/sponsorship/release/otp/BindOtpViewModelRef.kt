/*
 * Kodein type token keeping the generic OtpViewModel<ReleaseSponsorshipTransaction> type at
 * runtime, used as the view model's binding key.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.ReleaseSponsorshipTransaction
import com.zenrenex.common.otp.OtpViewModel
import org.kodein.di.TypeReference

class BindOtpViewModelRef : TypeReference<OtpViewModel<ReleaseSponsorshipTransaction>>()
