/*
 * Captures LocalDataSource<List<PersonSummary>> in a TypeReference subclass for Kodein lookups by
 * generic type.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class PersonSummariesLocalSourceRef :
        TypeReference<LocalDataSource<List<PersonSummary>>>()
