/*
 * A Kodein type token for an AsyncUseCase that takes a Boolean and yields a list of
 * AuthorizerItem.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ProfileAuthorizersUseCaseType : TypeReference<AsyncUseCase<Boolean, List<AuthorizerItem>>>()
