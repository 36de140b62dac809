package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService

/**
 * Returns the raw PDF bytes; the appointment id and language are fixed per instance.
 */
class PrisonAppointmentPdfFetcher(
	private val appointmentId: String,
	private val language: String
): EvdaraIndividualServiceFetcher<ByteArray>() {

	override suspend fun createWith(
		service: EvdaraIndividualService,
		userId: String,
	) = service.getPrisonAppointmentPdf(
		userId = userId,
		appointmentId = appointmentId,
		language = language,
	).await()
}
