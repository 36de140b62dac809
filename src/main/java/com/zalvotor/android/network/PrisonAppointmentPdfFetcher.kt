package com.zalvotor.android.network

import com.zalvotor.android.network.service.EvdaraIndividualService

/**
 * Returns the raw PDF bytes; the prisoner and appointment ids are fixed per instance.
 */
class PrisonAppointmentPdfFetcher(
	private val prisonerId: String,
	private val appointmentId: String
): EvdaraIndividualServiceFetcher<ByteArray>() {

	override suspend fun createWith(
		service: EvdaraIndividualService,
		userId: String,
	) = service.getPrisonAppointmentPdf(
		userId = userId,
		prisonerId = prisonerId,
		appointmentId = appointmentId,
	).await()
}
