/*
 * Wires a PersonsViewModel from three async use cases, an ErrorHandler, AppPreferences and the
 * AuthorizationRepository, all resolved from the Kodein container. The authorizer-item and
 * UserDetailed use cases both take a Boolean input. Only their output types tell them apart, so
 * each needs its own binding with that exact generic signature.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.common.person.list.PersonsViewModel
import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.sponsoree.list.usecase.GetPersonsInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AppPreferences
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * All six dependencies are resolved before the constructor runs. A use case bound with different
 * type arguments than the ones requested here will not be found, and creation fails.
 */
internal val PersonsViewModelFactory: NoArgBindingKodein<Any?>.() -> PersonsViewModel = {
    val personItemUseCase = instance<AsyncUseCase<GetPersonsInput, List<PersonItem>>>()
    val authorizerItemUseCase = instance<AsyncUseCase<Boolean, List<AuthorizerItem>>>()
    val errorHandler = instance<ErrorHandler>()
    val preferences = instance<AppPreferences>()
    val authorizationRepository = instance<AuthorizationRepository>()
    val userDetailedUseCase = instance<AsyncUseCase<Boolean, UserDetailed>>()
    PersonsViewModel(
            personItemUseCase,
            authorizerItemUseCase,
            errorHandler,
            preferences,
            authorizationRepository,
            userDetailedUseCase
    )
}
