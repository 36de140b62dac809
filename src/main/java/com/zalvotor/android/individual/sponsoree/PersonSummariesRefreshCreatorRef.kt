/*
 * Captures AsyncUseCase<Boolean, List<PersonSummary>> in a TypeReference subclass for Kodein
 * lookups by generic type.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PersonSummariesRefreshCreatorRef :
        TypeReference<AsyncUseCase<Boolean, List<PersonSummary>>>()
