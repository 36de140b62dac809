/*
 * Kodein type token for the local data source holding a list of PersonSummary values.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class PersonSummaryDataSourceType : TypeReference<LocalDataSource<List<PersonSummary>>>()
