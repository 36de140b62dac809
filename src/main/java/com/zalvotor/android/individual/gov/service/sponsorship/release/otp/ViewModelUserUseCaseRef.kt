/*
 * Type token through which the view model provider resolves the untagged user-details use case
 * binding.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ViewModelUserUseCaseRef :
    TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
