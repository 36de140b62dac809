/*
 * Captures LocalDataSource<TrafficViolationsList> as a Kodein TypeReference, keeping the generic
 * argument available at runtime.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.TrafficViolationsList
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class TrafficViolationsListCacheBind : TypeReference<LocalDataSource<TrafficViolationsList>>()
