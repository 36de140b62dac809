/*
 * Type token that keeps the full LocalDataSource<List<DocumentDelivery>> type past erasure for
 * Kodein lookups.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.DocumentDelivery
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.TypeReference

class DocumentDeliveryListSourceType : TypeReference<LocalDataSource<List<DocumentDelivery>>>()
