package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

/**
 * Type token for [LocalDataSource] of [List] of [AuthorizerItem].
 */
object AuthorizerItemsSourceReference : TypeReference<LocalDataSource<List<AuthorizerItem>>>()
