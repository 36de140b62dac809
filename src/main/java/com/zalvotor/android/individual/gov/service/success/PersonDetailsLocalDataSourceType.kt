/*
 * Captures LocalDataSource<PersonDetails> as a Kodein type token, keeping the generic argument
 * that erasure would drop.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class PersonDetailsLocalDataSourceType : TypeReference<LocalDataSource<PersonDetails>>()
