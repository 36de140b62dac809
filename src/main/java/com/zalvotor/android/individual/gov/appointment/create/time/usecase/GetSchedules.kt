/*
 * Loads the appointment schedules for about a week starting at the date given as input, for one
 * sector. The sector picks a configured number of slot days, and that number decides how many
 * repository calls run. With seven or more, one call is enough; with fewer, start dates are
 * stepped forward by the slot days, fetched in parallel on the IO dispatcher, and folded into one
 * Outcome through merge and MergeSchedulesFn.
 */
package com.zalvotor.android.individual.gov.appointment.create.time.usecase

import com.zalvotor.android.data.model.AppointmentSchedule
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.data.repository.appointment.Sector
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.merge
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GetSchedules(
    private val appointmentsRepository: AppointmentsRepository,
    private val configurationRepository: ConfigurationRepository,
    private val dateConverter: DateConverter,
    private val dateFormatter: DateFormatter,
    private val sector: Sector
) : AsyncUseCase<String, List<AppointmentSchedule>>() {

    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Joins two pages of schedules, first page then second, and treats a null page as empty.
     */
    private object MergeSchedulesFn : (List<AppointmentSchedule>?, List<AppointmentSchedule>?) -> List<AppointmentSchedule> {
        override fun invoke(
            firstPageSchedules: List<AppointmentSchedule>?,
            secondPageSchedules: List<AppointmentSchedule>?
        ): List<AppointmentSchedule> {
            val allSchedules: MutableList<AppointmentSchedule> = mutableListOf()
            firstPageSchedules?.let { allSchedules.addAll(firstPageSchedules) }
            secondPageSchedules?.let { allSchedules.addAll(secondPageSchedules) }
            return allSchedules
        }
    }

    private fun getSlotDays(): Int = when (sector) {
        Sector.CIVIL_AFFAIRS -> configurationRepository.civilAffairsAppointmentSlotsDays
        Sector.PASSPORT -> configurationRepository.passportAppointmentSlotsDays
        Sector.PRISON_VISIT -> configurationRepository.prisonAppointmentSlotsDays
        Sector.SHAHEED_ON_DUTY -> configurationRepository.shaheedAppointmentSlotsDays
        Sector.MUROOR -> configurationRepository.muroorAppointmentSlotsDays
        Sector.ISTIQDAM -> configurationRepository.istiqdamAppointmentSlotsDays
    }

    /**
     * Example with slotsDays 3: the loop runs while 4 > consumedDays, adding input+3 (consumed 3),
     * then input+6 (consumed 6), so three dates are fetched.
     */
    override suspend fun run(input: String): Outcome<List<AppointmentSchedule>> {
        val slotsDays: Int = getSlotDays()
        val datesToRetrieveSchedules: MutableList<String> = mutableListOf(input)
        val calendar = Calendar.getInstance()
        // If the input does not parse, the calendar keeps the current time, so the later dates
        // count from now rather than from the input.
        dateConverter.fromShortSimpleGregorianDate(input)?.let { calendar.time = it }
        var consumedDays: Int = 0

        // One call already covers the week, so its Outcome is returned unmerged.
        if (slotsDays >= 7) {
            return appointmentsRepository.getSchedules(input)
        } else {
            while (7 - slotsDays > consumedDays) {
                consumedDays += slotsDays
                calendar.add(Calendar.DATE, slotsDays)
                datesToRetrieveSchedules.add(dateFormatter.toShortGregorianDate(calendar.time))
            }
        }
        // awaitAll returns the results in the order of the dates list, so the merged schedules
        // stay in date order.
        val schedulesResponses = datesToRetrieveSchedules.map {
            ioScope.async { appointmentsRepository.getSchedules(it) }
        }.awaitAll()
        // The fold starts from an empty success, so each response is merged onto the schedules
        // gathered so far.
        var mergedOutcome: Outcome<List<AppointmentSchedule>> = Outcome.success(emptyList())

        schedulesResponses.forEach { response ->
            mergedOutcome = mergedOutcome.merge({ response }, MergeSchedulesFn)
        }

        return mergedOutcome
    }
}
