/*
 * Type token that keeps LocalDataSource<Date> past erasure for Kodein binding keys.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.cache.LocalDataSource
import java.util.Date
import org.kodein.di.TypeReference

class DateSourceType : TypeReference<LocalDataSource<Date>>()
