/*
 * Builds a PdfViewerIntentFactory from the tagged application Context, the app lifecycle observer
 * and a fixed string literal; all but the literal are resolved from Kodein.
 */
package com.zalvotor.android.individual.di

import android.content.Context

import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.app.AppLifecycleObserver

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PdfViewerIntentFactoryProvider : (NoArgSimpleBindingKodein<*>) -> PdfViewerIntentFactory {
    /**
     * The Context lookup must carry the "AppContext" tag to reach the tagged binding.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = PdfViewerIntentFactory(
            kodein.dkodein.Instance(TT(object : TypeReference<Context>() {}), tag = "AppContext"),
            kodein.dkodein.Instance(TT(object : TypeReference<AppLifecycleObserver>() {})),
            "com.zalvotor.android.individual"
    )
}
