/*
 * Kodein no-argument binding function that builds a LocalDataSource for a List of AuthorizerItem.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.AuthorizerItem
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AuthorizerItemListSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<List<AuthorizerItem>> {
    /**
     * The receiver is unused, and every call constructs a new source with 300000L.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<List<AuthorizerItem>> =
        LocalDataSource(300000L)
}
