/*
 * Captures LocalDataSource<List<ServicePreferenceSpouse>> as a Kodein TypeReference, so the nested
 * element type survives erasure.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class ServicePreferenceSpouseListCacheBind : TypeReference<LocalDataSource<List<ServicePreferenceSpouse>>>()
