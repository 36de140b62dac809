package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

/**
 * Type token for [LocalDataSource] of [UserDetailed].
 */
object UserDetailedSourceReference : TypeReference<LocalDataSource<UserDetailed>>()
