/*
 * Type token for the resend use case; the fragment looks it up together with
 * TAG_SPONSORSHIP_RESEND.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ViewModelResendUseCaseRef : TypeReference<AsyncUseCase<Unit, Unit>>()
