/*
 * Turns a list of weeks into ViewPager2 pages, one PickTimeSlotFragment per week, built by
 * FragmentStateAdapter as each page is needed.
 */
package com.zalvotor.android.individual.gov.appointment.create.time.refactor

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalvotor.android.individual.gov.appointment.create.time.Week
import com.zenrenex.data.date.DateFormatter

class WeekViewPagerAdapter(
    fragment: Fragment,
    private val weeks: List<Week>,
    private val dateFormatter: DateFormatter
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = weeks.size

    override fun createFragment(position: Int): Fragment {
        val week = weeks[position]
        // The week's first element's date becomes the page's start date, and the page index is
        // passed along too.
        val firstDate = week.first().date(dateFormatter)
        return PickTimeSlotFragment.newInstance(firstDate, week, position)
    }

}
