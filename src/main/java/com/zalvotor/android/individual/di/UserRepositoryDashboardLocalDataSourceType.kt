/*
 * Type token that preserves LocalDataSource<Dashboard> for the user repository binding's lookup.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.Dashboard
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class UserRepositoryDashboardLocalDataSourceType : TypeReference<LocalDataSource<Dashboard>>()
