/*
 * Kodein provider function that fetches the IndividualRemote binding and builds a
 * GetPrisonAppointmentPdf around it each time it runs.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisonAppointmentPdf
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object GetPrisonAppointmentPdfBinding : (NoArgBindingKodein<Any>) -> GetPrisonAppointmentPdf {
    override fun invoke(kodein: NoArgBindingKodein<Any>): GetPrisonAppointmentPdf {
        // The explicit annotation is what drives the reified lookup type.
        val remote: IndividualRemote = kodein.instance()
        return GetPrisonAppointmentPdf(remote)
    }
}
