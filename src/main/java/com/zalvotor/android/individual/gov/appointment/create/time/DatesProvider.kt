/*
 * Builds a calendar strip of 52 seven-day weeks from the injected Calendar and tracks which week
 * is current so the view can page month by month. getPeriod fills the list once, moving the shared
 * Calendar forward one day per entry. It must run before nextMonth or previousMonth, because both
 * index into the list. Paging compares each week's ofMonth label to find the next week whose label
 * differs.
 */
package com.zalvotor.android.individual.gov.appointment.create.time

import java.util.Calendar
import java.util.Locale
import java.util.Objects

class DatesProvider(
        private val calendar: Calendar,
        private val locale: Locale
) {

    private val weekCount = 52
    private val weeks: MutableList<Week> = mutableListOf()
    /**
     * Position in the weeks list; setWeekIndex writes it as given, so callers must pass a value
     * from 0 to 51.
     */
    var currentWeekIndex = 0
        private set

    private fun createCurrentWeekDay(): WeekDay {
        return WeekDay(
                name = Objects.requireNonNull(
                        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale),
                        "No day name"
                ),
                indexInMonth = calendar.get(Calendar.DAY_OF_MONTH),
                year = calendar.get(Calendar.YEAR),
                month = createCurrentMonth(),
                time = calendar.time,
                isSelected = false,
                isEnabled = false
        )
    }

    private fun createCurrentMonth(): Month {
        return Month(
                name = Objects.requireNonNull(
                        calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale),
                        "no month name"
                ),
                index = calendar.get(Calendar.MONTH)
        )
    }

    fun getPeriod(): List<Week> {
        if (weeks.isEmpty()) {
            for (weekNumber in 1..weekCount) {

                val weekDaysList = mutableListOf<WeekDay>()
                for (dayNumber in 1..7) {
                    weekDaysList.add(createCurrentWeekDay())
                    // Mutates the injected Calendar, so after the first build it sits 364 days
                    // past its start; later calls skip this loop because weeks is no longer empty.
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                weeks.add(Week(weekDaysList))
            }
        }

        // Runs on every call, so cached weeks get their first day marked again, while flags set on
        // other days are kept.
        weeks.forEach { it.first().isSelected = true /*select the 1st day of each week*/ }

        return weeks
    }

    fun nextMonth() {
        // When the current label already equals the last week's label, no later month exists and
        // the index jumps to the final week.
        val foundNextMonthWeekIndex = weeks[currentWeekIndex].ofMonth() != weeks.last().ofMonth()
        if (foundNextMonthWeekIndex) {
            //search in the upper part of the weeks list
            var weekIndex = currentWeekIndex + 1
            while (weekIndex < weeks.size) {
                if (weeks[currentWeekIndex].ofMonth() != weeks[weekIndex].ofMonth()) {
                    currentWeekIndex = weekIndex
                    break
                }
                weekIndex++
            }
        } else {
            currentWeekIndex = weeks.size - 1 //at the end of the list
        }
    }

    fun previousMonth() {
        //search in the lower part of the weeks list
        var weekIndex = currentWeekIndex - 1
        while (weekIndex >= 0) {
            // This lands on the nearest earlier week whose label differs, which is the last week
            // of the previous month; index 0 stops the search when no such week exists.
            if (weeks[currentWeekIndex].ofMonth() != weeks[weekIndex].ofMonth() || weekIndex == 0) {
                currentWeekIndex = weekIndex
                break
            }
            weekIndex--
        }
    }

    fun setWeekIndex(weekIndex: Int) {
        currentWeekIndex = weekIndex
    }

}
