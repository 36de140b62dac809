/*
 * Subclasses TypeReference to name AsyncUseCase from GetPersonInput to PersonDetails as a Kodein
 * type token.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class GetPersonUseCaseReference : TypeReference<AsyncUseCase<GetPersonInput, PersonDetails>>()
