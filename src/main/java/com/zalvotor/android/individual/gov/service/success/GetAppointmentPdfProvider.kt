/*
 * Supplies a GetAppointmentPdf for a Kodein binding, passing it the single dependency the
 * container resolves for its constructor parameter type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.success.usecase.GetAppointmentPdf
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Being a stateless object, this provider can be shared by any binding that needs it.
 */
object GetAppointmentPdfProvider : (NoArgBindingKodein<Any?>) -> GetAppointmentPdf {
    /**
     * A [GetAppointmentPdf] use case provider.
     */
    override fun invoke(kodein: NoArgBindingKodein<Any?>) = GetAppointmentPdf(kodein.instance())

}
