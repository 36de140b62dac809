/*
 * Builds a DownloadVisaPdf for Kodein from the IndividualRemote and AuthorizationRepository bound
 * in the same container.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.gov.service.visa.download.DownloadVisaPdf
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

class DownloadVisaPdfBinding : (NoArgBindingKodein<*>) -> DownloadVisaPdf {

    companion object {
        /**
         * One shared object is enough because the factory holds no state of its own.
         */
        val instance = DownloadVisaPdfBinding()
    }

    /**
     * Both dependencies are looked up again from p1 on each call.
     */
    override fun invoke(p1: NoArgBindingKodein<*>): DownloadVisaPdf {
        return DownloadVisaPdf(
            p1.instance<IndividualRemote>(),
            p1.instance<AuthorizationRepository>()
        )
    }
}
