/*
 * Kodein type reference for an AsyncUseCase that takes a Boolean and yields UserDetailed, used by
 * PersonsViewModelFactory.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

class UserDetailedUseCaseRef : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
