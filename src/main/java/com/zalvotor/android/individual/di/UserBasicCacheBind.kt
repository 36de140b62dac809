/*
 * Captures LocalDataSource<UserBasic> as a Kodein TypeReference, keeping the generic argument at
 * runtime.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.UserBasic
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class UserBasicCacheBind : TypeReference<LocalDataSource<UserBasic>>()
