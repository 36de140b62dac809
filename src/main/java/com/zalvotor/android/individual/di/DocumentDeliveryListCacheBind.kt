/*
 * Captures LocalDataSource<List<DocumentDelivery>> as a Kodein TypeReference, so the nested list
 * element type survives erasure.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.DocumentDelivery
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class DocumentDeliveryListCacheBind : TypeReference<LocalDataSource<List<DocumentDelivery>>>()
