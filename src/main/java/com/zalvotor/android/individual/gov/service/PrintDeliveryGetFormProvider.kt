/*
 * Builds a GetPrintDeliveryForm from the IndividualRemote bound in Kodein. The object itself is
 * the binding factory, so it runs once for each binding receiver it is invoked with.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.service.passport.print.usecase.GetPrintDeliveryForm
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object PrintDeliveryGetFormProvider : (NoArgBindingKodein<*>) -> GetPrintDeliveryForm {

    override fun invoke(receiver: NoArgBindingKodein<*>): GetPrintDeliveryForm {
        // Untagged lookup through the type reference; Kodein throws if no IndividualRemote binding
        // exists.
        val remote: IndividualRemote =
            receiver.dkodein.Instance(TT(PrintDeliveryIndividualRemoteRef()), null)
        return GetPrintDeliveryForm(remote)
    }
}
