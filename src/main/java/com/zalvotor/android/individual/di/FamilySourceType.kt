/*
 * Type token that keeps LocalDataSource<Family> past erasure, so Kodein can bind and retrieve it.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.Family
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class FamilySourceType : TypeReference<LocalDataSource<Family>>()
