/*
 * Type token that keeps LocalDataSource<UserDetailed> past erasure, for use as a Kodein binding
 * key.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class UserDetailedSourceType : TypeReference<LocalDataSource<UserDetailed>>()
