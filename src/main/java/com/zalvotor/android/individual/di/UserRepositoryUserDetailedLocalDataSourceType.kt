/*
 * Type token that preserves LocalDataSource<UserDetailed> through erasure, for the user repository
 * binding's lookup.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class UserRepositoryUserDetailedLocalDataSourceType : TypeReference<LocalDataSource<UserDetailed>>()
