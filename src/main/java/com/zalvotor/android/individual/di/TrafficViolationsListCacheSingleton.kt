/*
 * Captures the same LocalDataSource<TrafficViolationsList> type as the Bind class, as a distinct
 * TypeReference subclass.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.TrafficViolationsList
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class TrafficViolationsListCacheSingleton : TypeReference<LocalDataSource<TrafficViolationsList>>()
