/*
 * Type token whose subclass captures the nested generic
 * LocalDataSource<List<DigitalCardSummaryModel>>, so Kodein can tell it apart from other list
 * sources.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class DigitalCardSummaryModelListSourceType : TypeReference<LocalDataSource<List<DigitalCardSummaryModel>>>()
