/*
 * Builds the navigation action from the help-prisoner screen to the cases list. The companion
 * factory returns a NavDirections whose action id is next_furijat_cases and whose bundle carries
 * the optional case array under "furijatCasesList".
 */
package com.zalvotor.android.individual.my_services.furijat.help_prisoner

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.individual.R
import java.util.Arrays

class HelpPrisonerFragmentDirections private constructor() {
  companion object {
    fun nextFurijatCases(furijatCasesList: Array<FurijatCasesSummaryModel>? = null): NavDirections
        = NextFurijatCases(furijatCasesList)
  }

  private class NextFurijatCases(
    val furijatCasesList: Array<FurijatCasesSummaryModel>? = null
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      // A null array is still written under the key, so the destination receives the key with a
      // null value.
      result.putParcelableArray("furijatCasesList", furijatCasesList)
      return result
    }

    override val actionId: Int get() = R.id.next_furijat_cases

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false
      other as NextFurijatCases
      if (furijatCasesList != other.furijatCasesList) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      // Hashes the array contents, and a null array hashes to 0.
      result = 31 *
          result +
          (furijatCasesList?.contentHashCode() ?: 0)
      return result
    }

    /**
     * Arrays.toString prints "null" when the array is null.
     */
    override fun toString(): String =
        "NextFurijatCases(furijatCasesList=${Arrays.toString(furijatCasesList)})"
  }
}
