/*
 * Type token that keeps LocalDataSource<List<PersonSummary>> distinct past erasure for Kodein
 * binding and retrieval.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class PersonSummaryListSourceType : TypeReference<LocalDataSource<List<PersonSummary>>>()
