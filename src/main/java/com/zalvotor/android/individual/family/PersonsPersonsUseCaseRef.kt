/*
 * Kodein type reference for an AsyncUseCase from GetPersonsInput to a PersonItem list, keeping the
 * full generic type for lookup.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.sponsoree.list.usecase.GetPersonsInput
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

class PersonsPersonsUseCaseRef : TypeReference<AsyncUseCase<GetPersonsInput, List<PersonItem>>>()
