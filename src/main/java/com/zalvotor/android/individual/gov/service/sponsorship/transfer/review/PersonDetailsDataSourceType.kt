/*
 * Kodein type token keeping the full LocalDataSource<PersonDetails> type, which erasure alone
 * would reduce to LocalDataSource.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class PersonDetailsDataSourceType : TypeReference<LocalDataSource<PersonDetails>>()
