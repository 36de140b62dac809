/*
 * Names AsyncUseCase from GetPersonInput to PersonDetails as a type token. This is the same type
 * that GetPersonUseCaseReference captures.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RefreshTokenGetPersonUseCaseReference : TypeReference<AsyncUseCase<GetPersonInput, PersonDetails>>()
