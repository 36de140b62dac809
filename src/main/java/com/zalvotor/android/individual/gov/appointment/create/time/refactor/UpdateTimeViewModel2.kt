/*
 * Preselects an existing appointment's week, day and hour in the picker and submits the
 * appointment update. All TimePicker2 behaviour is delegated to the passed picker, so this class
 * only adds the preselection and the update call. At construction it loads the appointment. Only
 * when the appointment's branch id matches the bucket's branch id does it find the week and day
 * and post their positions for the pages. onNextPressed then reports loading, success or error
 * through transactionLiveData.
 */
package com.zalvotor.android.individual.gov.appointment.create.time.refactor

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentSchedule
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.gov.appointment.create.time.DatesProvider
import com.zalvotor.android.individual.gov.appointment.create.time.Week
import com.zalvotor.android.individual.gov.appointment.create.time.WeekDay
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.util.Objects

class UpdateTimeViewModel2(
    timePicker: TimePicker2,
    private val appointmentsRepository: AppointmentsRepository,
    private val datesProvider: DatesProvider,
    private val updateAppointment: AsyncUseCase<String, AppointmentTransaction>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    private val dateConverter: DateConverter
) : TimePickerViewModel2(), TimePicker2 by timePicker {

    val transactionLiveData = MutableLiveData<ViewState<AppointmentTransaction>>()

    val updatePagePositionLiveData = MutableLiveData<Int>()

    /**
     * Pairs the day index within the week with the week index.
     */
    val updateChildDayPositionLiveData = MutableLiveData<Pair<Int, Int>>()

    /**
     * Pairs the formatted hour of the appointment with the week index.
     */
    val updateChildHourLiveData = MutableLiveData<Pair<String, Int>>()

    /**
     * Throws a NullPointerException at construction if the repository has no appointment; it is
     * declared above init because init reads it.
     */
    private val appointment: Appointment = Objects.requireNonNull<Appointment>(
        appointmentsRepository.getAppointment(),
        "Make sure there's an appointment"
    )

    init {
        if (isSameBranch()) {
            selectAppointmentWeekAndDay(datesProvider.getPeriod())
        }
    }

    /**
     * Empty ids never match, so an appointment or bucket with no branch skips preselection.
     */
    private fun isSameBranch(): Boolean {
        val currentBranchId = appointment.branchDetails?.id.orEmpty()
        val newBranchId = appointmentsRepository.getAppointmentBucket().branchSummary?.id.orEmpty()
        return currentBranchId.isNotEmpty()
                && newBranchId.isNotEmpty()
                && currentBranchId == newBranchId
    }

    private fun selectAppointmentWeekAndDay(period: List<Week>) {
        val schedule =
            AppointmentSchedule(appointment.scheduleId, appointment.summary?.date, emptyList())
        var week: Week? = null

        // Takes the first week that contains the summary date; if no week does, nothing is posted
        // at all.
        for (currentWeek in period) {
            val currentDate = appointment.summary?.date
            if (currentDate != null && currentWeek.containsDate(currentDate)) {
                week = currentWeek
                break
            }
        }

        week?.let { selectedWeek ->

            val weekPosition = period.indexOf(selectedWeek)
            updatePagePositionLiveData.postValue(weekPosition)

            var weekDay: WeekDay? = null
            for (currentWeekday in selectedWeek) {

                // Round-trips the schedule date through the short date format, so only its date
                // part is compared with the weekday's time.
                val scheduleDate = schedule.date
                    .formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                    .let { dateConverter.fromShortGregorianDate(it) }

                if (scheduleDate != null && scheduleDate == currentWeekday.time) {
                    weekDay = currentWeekday
                    break
                }
            }

            // If no weekday matches, only the page position has been posted.
            weekDay?.let {
                val dayPosition = selectedWeek.indexOf(it)

                updateChildDayPositionLiveData.postValue(dayPosition to weekPosition)

                val formattedHour = schedule.date
                    .formatDate(DateFormatter.Type.HOUR_OF_DAY, dateFormatter)

                updateChildHourLiveData.postValue(formattedHour to weekPosition)
            }
        }
    }

    /**
     * Loading is posted first; if the appointment summary has no id, no update runs and no later
     * state is posted.
     */
    fun onNextPressed() {
        transactionLiveData.postValue(ViewState.loading())
        execute {
            appointment.summary?.id?.let { code ->
                execute {
                    updateAppointment.execute(
                        code,
                        onSuccess = { transactionLiveData.postValue(ViewState.success(it)) },
                        onError = {
                            transactionLiveData.postValue(errorHandler(it))
                        }
                    )
                }
            }
        }
    }
}
