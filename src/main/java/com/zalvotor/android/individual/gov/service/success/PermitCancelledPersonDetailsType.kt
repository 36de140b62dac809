/*
 * Type token that keeps the generic LocalDataSource<PersonDetails>, which erasure would otherwise
 * drop at runtime.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PersonDetails
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class PermitCancelledPersonDetailsType : TypeReference<LocalDataSource<PersonDetails>>()
