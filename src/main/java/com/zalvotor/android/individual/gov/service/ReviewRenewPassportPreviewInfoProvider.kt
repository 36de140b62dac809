/*
 * Kodein provider that builds a new GetPassportPreviewInfo use case on each call, using the
 * container's IndividualRemote.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.GetPassportPreviewInfo
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object ReviewRenewPassportPreviewInfoProvider :
    (NoArgBindingKodein<*>) -> GetPassportPreviewInfo {

    override fun invoke(kodein: NoArgBindingKodein<*>): GetPassportPreviewInfo {
        // The anonymous TypeReference subclass keeps the full type for TT, and the null second
        // argument asks for the untagged binding.
        val remote: IndividualRemote =
            kodein.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {}), null)
        return GetPassportPreviewInfo(remote)
    }
}
