/*
 * Keeps LocalDataSource<PersonDetails> with its argument at runtime so SponsoreeRepositoryFactory
 * gets the single-details cache rather than a list source.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.cache.LocalDataSource

import org.kodein.di.TypeReference

class SponsoreeRepositoryFactoryPersonDetailsSourceType :
		TypeReference<LocalDataSource<PersonDetails>>() {}
