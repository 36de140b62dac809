/*
 * Captures AsyncUseCase<Boolean, UserDetailed>, taking a Boolean input, for Kodein lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class UserDetailedUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
