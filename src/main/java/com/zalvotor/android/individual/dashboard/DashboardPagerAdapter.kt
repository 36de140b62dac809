/*
 * Supplies the three dashboard tabs to a ViewPager2 in a fixed order: to-dos at 0, expired at 1
 * and appointments at 2. Each created page receives the constructor's totalScrollRange as its
 * offset.
 */
package com.zalvotor.android.individual.dashboard

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DashboardPagerAdapter(fragment: Fragment, private val totalScrollRange: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        val f: DashboardItemFragment = when (position) {
            0 -> TodosFragment()
            1 -> ExpiredFragment()
            2 -> DashboardAppointmentsFragment()
            else -> throw IllegalStateException("too many fragments")
        }
        f.offset = totalScrollRange
        return f
    }
}
