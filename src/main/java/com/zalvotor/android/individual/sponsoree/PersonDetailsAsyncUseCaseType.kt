/*
 * Captures AsyncUseCase<GetPersonInput, PersonDetails>, the same generic type as
 * GetPersonAsyncUseCaseType, as a Kodein type token.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

class PersonDetailsAsyncUseCaseType :
		TypeReference<AsyncUseCase<GetPersonInput, PersonDetails>>() {}
