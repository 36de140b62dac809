/*
 * Creates the two pages of the vehicles-and-violations pager, handing each the app bar's total
 * scroll range captured when the adapter is built.
 */
package com.zalvotor.android.individual.vehicles

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalvotor.android.individual.vehicles.list.MyVehiclesFragment
import com.zalvotor.android.individual.vehicles.traffic_violations.list.UnPaidTrafficViolationsFragment
import com.zenrenex.common.view.BaseFragment

class VehiclesAndViolationsPagerAdapter(fragment: Fragment, private val totalScrollRange: Int) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): BaseFragment {
        return when (position) {
            0 -> MyVehiclesFragment().apply { this.offset = totalScrollRange }
            1 -> UnPaidTrafficViolationsFragment().apply { totalOffset = totalScrollRange}
            else -> {
                // getItemCount returns 2, so the pager asks only for positions 0 and 1; any other
                // position throws.
                throw IllegalStateException()
            }
        }
    }
}
