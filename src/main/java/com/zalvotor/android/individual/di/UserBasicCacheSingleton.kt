/*
 * Captures the same LocalDataSource<UserBasic> type as UserBasicCacheBind, as a separate subclass.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.UserBasic
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class UserBasicCacheSingleton : TypeReference<LocalDataSource<UserBasic>>()
