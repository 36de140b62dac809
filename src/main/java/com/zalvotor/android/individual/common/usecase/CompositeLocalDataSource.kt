/*
 * Collects local caches so one clear call empties every registered source, in the order they were
 * added.
 */
package com.zalvotor.android.individual.common.usecase

import com.zenrenex.data.cache.LocalDataSource

class CompositeLocalDataSource {
    private val dataSources = mutableListOf<LocalDataSource<*>>()

    fun addDataSource(dataSource: LocalDataSource<*>) {
        dataSources.add(dataSource)
    }

    fun clear() {
        dataSources.forEach {
            it.clear()
        }
    }
}
