/*
 * Type token for the ErrorHandler passed into VerificationViewModelFactory.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class ViewModelErrorHandlerRef : TypeReference<ErrorHandler>()
