/*
 * Captures AsyncUseCase<Boolean, List<PersonSummary>> as a TypeReference subclass, the same type
 * as PersonSummariesRefreshCreatorRef.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PersonSummariesUseCaseRef :
        TypeReference<AsyncUseCase<Boolean, List<PersonSummary>>>()
