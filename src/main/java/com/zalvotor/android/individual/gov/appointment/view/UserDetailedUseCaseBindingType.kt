/*
 * Kodein type token for an async use case taking a Boolean input and producing UserDetailed.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class UserDetailedUseCaseBindingType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
