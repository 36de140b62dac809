/*
 * Kodein no-argument binding function that creates a LocalDataSource for a single QabulAttachment.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.model.QabulAttachment
import com.zenrenex.data.cache.LocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object QabulAttachmentSourceFactory : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<QabulAttachment> {
    /**
     * The receiver is ignored, and each call returns a new source built with 300000L.
     */
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LocalDataSource<QabulAttachment> =
        LocalDataSource(300000L)
}
