/*
 * Captures LocalDataSource<Family> as a Kodein TypeReference, keeping the generic argument at
 * runtime.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.Family
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class FamilyCacheBind : TypeReference<LocalDataSource<Family>>()
