/*
 * Kodein type token for a use case that takes a Boolean and returns UserDetailed, with both type
 * arguments kept.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class UserDetailedUseCaseRef : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
