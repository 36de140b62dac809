/*
 * Type token that preserves LocalDataSource<List<AuthorizerItem>> through erasure, for the user
 * repository binding's lookup.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class UserRepositoryAuthorizerItemsLocalDataSourceType : TypeReference<LocalDataSource<List<AuthorizerItem>>>()
