/*
 * Builds the navigation request that opens a family member profile, pairing the
 * next_family_member_profile action with a bundle that holds the person id.
 */
package com.zalvotor.android.individual.family.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

/**
 * The private constructor leaves the companion factory as the way to get directions.
 */
class MyFamilyFragmentDirections private constructor() {
  data class NextFamilyMemberProfile(
    val personId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_family_member_profile

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("personId", this.personId)
      return result
    }
  }

  companion object {
    fun nextFamilyMemberProfile(personId: String): NavDirections =
        NextFamilyMemberProfile(personId)
  }
}
