/*
 * Drives a week-based time slot picker. load runs from init: it fetches schedules for startDate,
 * aligns them to the days of week, and publishes the selected day's slots as selectable items. Day
 * and slot picks rebuild those items and post the chosen schedule and slot pair. Week day flags
 * are changed in place and the same week is reposted. setCurrentDayIndex and
 * setPreviouslyBookedHour seed a confirmed day and hour, which buildSlotItems uses to pre-check
 * the matching slot.
 */
package com.zalvotor.android.individual.gov.appointment.create.time.refactor

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AppointmentSchedule
import com.zalvotor.android.data.model.AppointmentSlot
import com.zalvotor.android.individual.gov.appointment.create.time.Week
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import java.util.Date

internal class PickTimeSlotViewModel(
    private val getSchedules: AsyncUseCase<String, List<AppointmentSchedule>>,
    private val errorHandler: ErrorHandler,
    private val startDate: String,
    private val week: Week,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {
    /**
     * Index into both week and the aligned schedules. After alignToWeek both have one entry per
     * week day, so the same index works for each.
     */
    private var selectedDay = 0
    private lateinit var schedules: List<AppointmentSchedule>
    val schedulesLiveData = MutableLiveData<ViewState<List<Item2>>>()
    val weekLiveData = MutableLiveData<Week>()
    val timeSlotLiveData = MutableLiveData<Pair<AppointmentSchedule?, AppointmentSlot?>>()

    /**
     * -1 means no day is confirmed. resetWeekSelection and onDaySelected branch on this value.
     */
    private var confirmedDay: Int = -1
    private var selectedHour: String = ""
    private var previouslyBookedHour: String = ""

    init {
        load()
    }

    /**
     * Returns exactly one schedule per week day, in week order. It keeps the first schedule whose
     * short Gregorian date matches the day. A day with no match gets a placeholder with id "-1"
     * and no slots. A schedule with a null date is compared as the current date.
     */
    private fun alignToWeek(schedules: List<AppointmentSchedule>): List<AppointmentSchedule> {
        val list = mutableListOf<AppointmentSchedule>()
        week.days.forEach { d ->
            val matchingSchedules = mutableListOf<AppointmentSchedule>()
            schedules.forEach { s ->
                val sDate = s.date ?: Date()
                if (dateFormatter.toShortGregorianDate(sDate) == dateFormatter.toShortGregorianDate(d.time)) {
                    matchingSchedules.add(s)
                }
            }
            if (matchingSchedules.isNotEmpty()) {
                list.add(matchingSchedules[0])
            } else {
                list.add(AppointmentSchedule("-1", d.time, listOf()))
            }
        }
        return list
    }

    /**
     * When selectedHour is set, items are checked by hour text; otherwise by index. Example: with
     * confirmedDay = selectedDay = 2 and timeSlotIndex -1, selectedHour becomes
     * previouslyBookedHour, so returning to day 2 re-checks the booked hour.
     */
    private fun buildSlotItems(
        appointmentSchedule: AppointmentSchedule?, timeSlotIndex: Int = -1
    ): List<Item2.SingleSelectableItem>? {
        val items =
            appointmentSchedule?.slots?.mapIndexedTo(mutableListOf()) { index, slot ->
                if(confirmedDay == selectedDay && timeSlotIndex == -1) {
                    selectedHour = previouslyBookedHour
                }
                if(selectedHour.isEmpty())
                    Item2.SingleSelectableItem(
                        Resource.TextString(slot.hour),
                        timeSlotIndex == index
                    )
                else {
                    Item2.SingleSelectableItem(
                        Resource.TextString(slot.hour),
                        slot.hour == selectedHour
                    )
                }
            }
        // After an hour-based match, this posts the matched schedule and slot. It then clears
        // selectedHour so that later index-based picks are not overridden by the seeded hour.
        if (selectedHour.isNotEmpty()) {
            items?.firstOrNull { it.isChecked }?.let { timeSlotItem ->
                val newTimeSlotIndex = items.indexOf(timeSlotItem)
                // This reads schedules[selectedDay], not the parameter; in every shown caller they
                // are the same schedule.
                val newSchedule = schedules[selectedDay]
                val newSlot = newSchedule.slots[newTimeSlotIndex]
                timeSlotLiveData.postValue(Pair(newSchedule, newSlot))
            }

            selectedHour = ""
        }
        return items
    }

    private fun buildDayState(): ViewState<List<Item2>> {
        // Gives empty when schedules are unset or empty, or when the selected day is a placeholder
        // with no slots.
        if (::schedules.isInitialized && schedules.isNotEmpty()) {
            val items = buildSlotItems(schedules[selectedDay])
            return if (items != null) {
                if (items.isEmpty()) {
                    ViewState.empty()
                } else {
                    ViewState.success(items)
                }
            } else {
                ViewState.empty()
            }
        } else
            return ViewState.empty()
    }

    /**
     * An empty list leaves schedules unassigned, so buildDayState and refreshWeekState still treat
     * the picker as having no data.
     */
    private fun applySchedules(
        scheduleList: List<AppointmentSchedule>
    ): ViewState<List<Item2>> {
        return if (scheduleList.isNotEmpty()) {
            schedules = alignToWeek(scheduleList)
            buildDayState()
        } else {
            ViewState.empty()
        }
    }

    /**
     * With schedules, only days that have slots are enabled. Without them, every day is disabled.
     * In both cases selectedDay is marked.
     */
    private fun refreshWeekState() {
        if (::schedules.isInitialized && schedules.isNotEmpty()) {
            schedules.forEachIndexed { index, schedule ->
                week[index].isEnabled = schedule.slots.isNotEmpty()
                week[index].isSelected = selectedDay == index
            }
            weekLiveData.postValue(week)
        } else {
            week.forEachIndexed { index, day ->
                day.isEnabled = false
                day.isSelected = selectedDay == index
            }
            weekLiveData.postValue(week)
        }
    }

    fun load() {
        refreshWeekState()

        schedulesLiveData.postValue(ViewState.loading())
        execute {
            getSchedules.execute(
                startDate, onSuccess = {
                    schedulesLiveData.postValue(applySchedules(it))
                    refreshWeekState()
                }, onEmpty = {
                    schedules = listOf()
                    refreshWeekState()
                    schedulesLiveData.postValue(ViewState.empty())
                }, onError = {
                    schedules = listOf()
                    refreshWeekState()
                    schedulesLiveData.postValue(errorHandler.invoke(it))
                })
        }
    }

    fun onDaySelected(dayIndex: Int) {
        // Re-picking the current day does nothing unless a confirmed day exists; in that case the
        // items are rebuilt.
        if (dayIndex != selectedDay || confirmedDay != -1) {
            selectedDay = dayIndex
            schedulesLiveData.postValue(
                buildDayState()
            )
            // Leaving the confirmed day clears the posted schedule and slot pair.
            if (confirmedDay != selectedDay) {
                timeSlotLiveData.postValue(Pair(null, null))
            }
        }
    }

    /**
     * Schedules must be loaded, and position must be within the selected day's slots.
     */
    fun onTimeSlotSelected(position: Int) {
        val selectedSchedule = schedules[selectedDay]
        val selectedSlot = selectedSchedule.slots[position]
        buildSlotItems(
            selectedSchedule, position
        )?.let {
            schedulesLiveData.postValue(
                ViewState.success(it)
            )
        }
        timeSlotLiveData.postValue(Pair(selectedSchedule, selectedSlot))
    }

    fun resetWeekSelection() {
        if (::schedules.isInitialized) {
            // Falls back to the first day when none is confirmed.
            var sDay = if (confirmedDay != -1) {
                confirmedDay
            } else {
                0
            }

            week.forEachIndexed { index, day ->
                day.isSelected = index == sDay
            }
            weekLiveData.postValue(week)
            onDaySelected(sDay)
        }
    }

    fun setCurrentDayIndex(dayIndex: Int) {
        // Passing the current selectedDay only sets confirmedDay.
        confirmedDay = dayIndex
        // This only moves the selection flags. The items are rebuilt later, when onDaySelected or
        // resetWeekSelection runs.
        if(dayIndex != selectedDay) {
            selectedDay = dayIndex
            week.forEachIndexed { index, day ->
                day.isSelected = index == selectedDay
            }
            weekLiveData.postValue(week)
        }
    }

    /**
     * The non-empty selectedHour makes the next buildSlotItems check by hour instead of by index.
     */
    fun setPreviouslyBookedHour(bookedHour:String) {
        selectedHour = bookedHour
        previouslyBookedHour = bookedHour
    }
}
