/*
 * Captures the same LocalDataSource<List<AuthorizerItem>> type as AuthorizerItemListCacheBind, but
 * as a separate TypeReference subclass.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class AuthorizerItemListCacheSingleton : TypeReference<LocalDataSource<List<AuthorizerItem>>>()
