/*
 * Captures the same LocalDataSource<List<ServicePreferenceSpouse>> type as the Bind class, as a
 * distinct TypeReference subclass.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class ServicePreferenceSpouseListCacheSingleton : TypeReference<LocalDataSource<List<ServicePreferenceSpouse>>>()
