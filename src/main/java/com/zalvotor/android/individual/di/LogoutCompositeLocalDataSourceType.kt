/*
 * Type token that keys the CompositeLocalDataSource lookup for the Logout binding.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.common.usecase.CompositeLocalDataSource
import org.kodein.di.TypeReference

class LogoutCompositeLocalDataSourceType : TypeReference<CompositeLocalDataSource>()
