/*
 * Kodein type reference for an AsyncUseCase that takes a Boolean and yields AuthorizerItem lists,
 * for PersonsViewModelFactory.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

class PersonsAuthorizersUseCaseRef : TypeReference<AsyncUseCase<Boolean, List<AuthorizerItem>>>()
