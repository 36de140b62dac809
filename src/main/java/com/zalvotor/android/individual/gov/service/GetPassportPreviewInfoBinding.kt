/*
 * A Kodein binding function that builds a GetPassportPreviewInfo use case. On each call it
 * resolves the IndividualRemote from the same binding context and passes it to a new
 * GetPassportPreviewInfo.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.GetPassportPreviewInfo
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object GetPassportPreviewInfoBinding: (NoArgBindingKodein<Any>) -> GetPassportPreviewInfo {
    override fun invoke(bindingKodein: NoArgBindingKodein<Any>): GetPassportPreviewInfo {

        // The lookup goes by the declared IndividualRemote type, so the binding context must hold
        // a binding for exactly that type.
        val individualRemote: IndividualRemote = bindingKodein.instance()
        return GetPassportPreviewInfo(individualRemote)
    }
}
