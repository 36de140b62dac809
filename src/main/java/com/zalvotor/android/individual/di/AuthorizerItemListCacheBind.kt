/*
 * Captures the full type LocalDataSource<List<AuthorizerItem>> as a Kodein TypeReference, so the
 * element type survives generic erasure.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class AuthorizerItemListCacheBind : TypeReference<LocalDataSource<List<AuthorizerItem>>>()
