/*
 * Tracks which appointment schedule and time slot the user picked in a week-paged date picker, and
 * whether they may go on. The selection lives in the repository's appointment bucket, and every
 * setter copies the bucket and writes it back, so the bucket is the only shared state. After each
 * change to the selection or the month, canNavigate is posted as a pair: whether both schedule and
 * slot are set, and whether the chosen slot lies after now. Paging to another week clears the
 * selection, while month changes keep it and only recompute the pair.
 */
package com.zalvotor.android.individual.gov.appointment.create.time.refactor

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AppointmentSchedule
import com.zalvotor.android.data.model.AppointmentSlot
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.gov.appointment.create.time.DatesProvider
import com.zalvotor.android.individual.gov.appointment.create.time.Week
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import java.util.Calendar
import java.util.Objects

class SelectTimeViewModel2(
    private val datesProvider: DatesProvider,
    private val appointmentsRepository: AppointmentsRepository,
    private val dateFormatter: DateFormatter,
    private val dateConverter: DateConverter
) : TimePickerViewModel2() {
    override val monthLiveData = MutableLiveData<Week>()
    override val pageLiveData = MutableLiveData<Int>()
    override val childPageLiveData = MutableLiveData<Int>()
    override val canNavigate = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * Posts the starting pair from whatever selection the bucket already holds, before any user
     * action.
     */
    init {
        canNavigate.postValue(
            isScheduleAndTimeSlotSelected() to isSelectedSlotUpcoming()
        )
    }

    private fun isScheduleAndTimeSlotSelected(): Boolean {
        return appointmentsRepository.getAppointmentBucket().schedule != null && appointmentsRepository.getAppointmentBucket().timeSlot != null
    }


    private fun clearScheduleAndTimeSlot() {
        setScheduleAndTimeSlot(null, null)
    }


    /**
     * Writes the schedule, then the slot, as two separate bucket updates; each one re-reads the
     * bucket, so the second copy keeps the first one's change.
     */
    override fun setScheduleAndTimeSlot(appointmentSchedule: AppointmentSchedule?, timeSlot: AppointmentSlot?) {
        setScheduleInBucket(appointmentSchedule)
        setTimeSlotInBucket(timeSlot)
        canNavigate.postValue(isScheduleAndTimeSlotSelected() to isSelectedSlotUpcoming())
    }

    private fun setScheduleInBucket(schedule: AppointmentSchedule?) {
        appointmentsRepository.setAppointmentBucket(
            appointmentsRepository.getAppointmentBucket().copy(schedule = schedule)
        )
    }

    private fun setTimeSlotInBucket(slot: AppointmentSlot?) {
        appointmentsRepository.setAppointmentBucket(
            appointmentsRepository.getAppointmentBucket().copy(timeSlot = slot)
        )
    }

    /**
     * Joins the schedule's short date and the slot hour into one string and parses it back;
     * requireNonNull throws a NullPointerException with the message No date when parsing yields
     * null. A missing schedule, slot or date gives false, and a slot equal to now also gives false
     * because the comparison is strict.
     */
    fun isSelectedSlotUpcoming(): Boolean {
        // Now is captured as its own Date before the same calendar is reused to hold the slot
        // time.
        val calendar = Calendar.getInstance()
        val currentDateHour = calendar.time
        val date = appointmentsRepository.getAppointmentBucket().schedule
            ?.run {
                appointmentsRepository.getAppointmentBucket().timeSlot?.let {
                    this.date?.let { date ->
                        "${dateFormatter.toShortGregorianDate(date)} ${it.hour}"
                            .let { simpleDate ->
                                Objects.requireNonNull(
                                    dateConverter.fromShortSimpleGregorianDateHour(simpleDate),
                                    "No date"
                                )
                            }
                    }
                }
            }

        return date?.let {
            calendar.time = it
            currentDateHour < calendar.time
        } ?: false
    }

    /**
     * The week index is updated first, then the selection is cleared, which posts canNavigate as
     * (false, false).
     */
    override fun onPageChanged(position: Int) {
        childPageLiveData.postValue(position)
        datesProvider.setWeekIndex(position)
        clearScheduleAndTimeSlot()
    }

    override fun setCurrentWeek(week: Week) {
        monthLiveData.postValue(week)
    }

    override fun previousMonth() {
        datesProvider.previousMonth()
        pageLiveData.postValue(datesProvider.currentWeekIndex)
        canNavigate.postValue(isScheduleAndTimeSlotSelected() to isSelectedSlotUpcoming())
    }

    override fun nextMonth() {
        datesProvider.nextMonth()
        pageLiveData.postValue(datesProvider.currentWeekIndex)
        canNavigate.postValue(isScheduleAndTimeSlotSelected() to isSelectedSlotUpcoming())
    }

}
