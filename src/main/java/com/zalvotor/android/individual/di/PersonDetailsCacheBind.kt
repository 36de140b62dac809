/*
 * Captures LocalDataSource<PersonDetails> as a Kodein TypeReference, keeping the generic argument
 * at runtime.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class PersonDetailsCacheBind : TypeReference<LocalDataSource<PersonDetails>>()
