/*
 * Captures LocalDataSource<List<PersonSummary>> as a Kodein TypeReference, so the list element
 * type survives erasure.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class PersonSummaryListCacheBind : TypeReference<LocalDataSource<List<PersonSummary>>>()
