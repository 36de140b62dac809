/*
 * Captures AsyncUseCase<GetPersonsInput, List<PersonItem>> in a TypeReference subclass, so Kodein
 * can resolve the person-item use case by its full generic type.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.sponsoree.list.usecase.GetPersonsInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PersonItemsUseCaseRef :
        TypeReference<AsyncUseCase<GetPersonsInput, List<PersonItem>>>()
