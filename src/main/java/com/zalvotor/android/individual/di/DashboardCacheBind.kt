/*
 * Captures LocalDataSource<Dashboard> as a Kodein TypeReference, keeping the generic argument at
 * runtime.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class DashboardCacheBind : TypeReference<LocalDataSource<Dashboard>>()
