/*
 * Type token that preserves LocalDataSource<UserBasic> for the user repository binding's lookup.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.UserBasic
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class UserRepositoryUserBasicLocalDataSourceType : TypeReference<LocalDataSource<UserBasic>>()
