/*
 * Bundles the document ids and appointment passed together to RequestDocumentReplacement.
 */
package com.zalvotor.android.individual.gov.appointment.create.review.usecase

import com.zalvotor.android.data.model.Appointment

class DocumentReplacementInput(
    val documentsIds: List<String>,
    val appointment: Appointment
)
