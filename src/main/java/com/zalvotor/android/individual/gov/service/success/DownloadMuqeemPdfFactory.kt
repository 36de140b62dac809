/*
 * Singleton function object that builds a DownloadMuqeemPdf from a Kodein no-arg binding context,
 * so it can serve directly as a provider lambda.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.DownloadMuqeemPdf
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object DownloadMuqeemPdfFactory : (NoArgBindingKodein<*>) -> DownloadMuqeemPdf {
    override fun invoke(p1: NoArgBindingKodein<*>): DownloadMuqeemPdf {
        // Both arguments are looked up by the types that DownloadMuqeemPdf's constructor declares.
        return DownloadMuqeemPdf(
            p1.instance(),
            p1.instance()
        )
    }
}
