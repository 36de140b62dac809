/*
 * Type token that preserves LocalDataSource<PersonDetails> past erasure, for use as a Kodein
 * binding key.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class PersonDetailsSourceType : TypeReference<LocalDataSource<PersonDetails>>()
