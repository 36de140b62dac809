/*
 * Captures LocalDataSource<List<Lookup>> as a Kodein TypeReference, so the list element type
 * survives erasure.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.Lookup
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class LookupListCacheBind : TypeReference<LocalDataSource<List<Lookup>>>()
