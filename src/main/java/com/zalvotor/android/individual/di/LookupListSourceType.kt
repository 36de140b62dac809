/*
 * Type token that keeps LocalDataSource<List<Lookup>> distinct from other erased list sources in
 * Kodein.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.Lookup
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class LookupListSourceType : TypeReference<LocalDataSource<List<Lookup>>>()
