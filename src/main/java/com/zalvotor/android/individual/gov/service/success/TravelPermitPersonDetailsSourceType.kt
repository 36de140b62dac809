/*
 * Kodein type token for a local data source of PersonDetails, keeping the full generic type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class TravelPermitPersonDetailsSourceType : TypeReference<LocalDataSource<PersonDetails>>()
