/*
 * Captures LocalDataSource<UserDetailed> as a Kodein TypeReference, keeping the generic argument
 * available at runtime.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class UserDetailedCacheBind : TypeReference<LocalDataSource<UserDetailed>>()
