/*
 * Contract shared by the time-picker view models: LiveData for the shown week, the outer page, the
 * inner page and the navigation pair, plus the paging, month and selection calls a screen drives.
 */
package com.zalvotor.android.individual.gov.appointment.create.time.refactor

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AppointmentSchedule
import com.zalvotor.android.data.model.AppointmentSlot
import com.zalvotor.android.individual.gov.appointment.create.time.Week

interface TimePicker2 {
    val monthLiveData: MutableLiveData<Week>
    val pageLiveData: MutableLiveData<Int>
    val childPageLiveData: MutableLiveData<Int>
    val canNavigate: MutableLiveData<Pair<Boolean, Boolean>>
    fun onPageChanged(position: Int)
    fun setCurrentWeek(week: Week)
    fun previousMonth()
    fun nextMonth()
    fun setScheduleAndTimeSlot(appointmentSchedule: AppointmentSchedule?, timeSlot: AppointmentSlot?)
}
