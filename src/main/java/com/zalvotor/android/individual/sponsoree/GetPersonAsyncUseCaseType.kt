/*
 * Keeps the generic AsyncUseCase<GetPersonInput, PersonDetails> intact at runtime so Kodein can
 * tell it apart from other AsyncUseCase bindings.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

class GetPersonAsyncUseCaseType
	:
		TypeReference<AsyncUseCase<GetPersonInput, PersonDetails>>() {}
