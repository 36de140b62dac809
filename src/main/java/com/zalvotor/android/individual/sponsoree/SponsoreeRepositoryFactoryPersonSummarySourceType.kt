/*
 * Keeps the nested argument of LocalDataSource<List<PersonSummary>> at runtime so it resolves
 * apart from the transfer case list source.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.model.PersonSummary
import com.zenrenex.data.cache.LocalDataSource

import org.kodein.di.TypeReference

class SponsoreeRepositoryFactoryPersonSummarySourceType :
		TypeReference<LocalDataSource<List<PersonSummary>>>() {}
