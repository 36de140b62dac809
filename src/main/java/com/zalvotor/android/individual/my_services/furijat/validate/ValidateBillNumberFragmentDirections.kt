/*
 * Builds navigation directions for the action that leaves the bill validation screen. The
 * companion factory wraps an optional summary array in NextFurijatCases. Its arguments bundle puts
 * that array under the "furijatCasesList" key for the next_furijat_cases action.
 */
package com.zalvotor.android.individual.my_services.furijat.validate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.individual.R
import java.util.Arrays

class ValidateBillNumberFragmentDirections private constructor() {
  private data class NextFurijatCases(
    val furijatCasesList: Array<FurijatCasesSummaryModel>? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_furijat_cases

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null array is stored as a null value under the key.
      result.putParcelableArray("furijatCasesList", furijatCasesList)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as NextFurijatCases

      if (furijatCasesList != other.furijatCasesList) return false

      return true
    }

    override fun hashCode(): Int {
      // Arrays.hashCode yields 0 for a null array.
      return Arrays.hashCode(furijatCasesList)
    }

    override fun toString(): String{
      // Arrays.toString prints "null" for a null array instead of throwing.
      return "NextFurijatCases(furijatCasesList=${Arrays.toString(furijatCasesList)})"
    }
  }

  companion object {
    fun nextFurijatCases(furijatCasesList: Array<FurijatCasesSummaryModel>? = null): NavDirections
        = NextFurijatCases(furijatCasesList)
  }
}
