/*
 * Captures LocalDataSource<Date> as a Kodein TypeReference, keeping the generic argument at
 * runtime.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.cache.LocalDataSource
import java.util.Date
import org.kodein.di.TypeReference

class DateCacheBind : TypeReference<LocalDataSource<Date>>()
