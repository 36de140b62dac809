/*
 * Type token whose subclassing keeps LocalDataSource<Dashboard> past erasure for Kodein lookups.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class DashboardSourceType : TypeReference<LocalDataSource<Dashboard>>()
