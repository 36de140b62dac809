/*
 * Supplies the two pages of an authorizations pager, with received first and sent second, and
 * takes page titles by index from the given list.
 */
package com.zalvotor.android.individual.my_services.authorization.landing

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalvotor.android.individual.my_services.authorization.landing.item.AuthorizationItemsFragment
import com.zalvotor.android.individual.my_services.authorization.landing.item.ReceivedAuthorizationsFragment
import com.zalvotor.android.individual.my_services.authorization.landing.item.SentAuthorizationsFragment

class AuthorizationsPagerAdapter(
  fragmentManager: FragmentManager,
  val titles: List<String>
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  /**
   * Each call builds a new fragment, and any position above 1 throws, in line with the fixed
   * count.
   */
  override fun getItem(position: Int): AuthorizationItemsFragment {
    return when (position) {
      0 -> ReceivedAuthorizationsFragment()
      1 -> SentAuthorizationsFragment()
      else -> throw IllegalStateException()
    }
  }

  /**
   * titles needs at least two entries, or page 1 throws IndexOutOfBoundsException.
   */
  override fun getPageTitle(position: Int): String {
    return titles[position]
  }

  override fun getCount(): Int {
    return 2
  }
}
