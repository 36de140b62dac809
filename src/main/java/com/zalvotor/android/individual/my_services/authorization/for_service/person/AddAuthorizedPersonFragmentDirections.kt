/*
 * Describes two navigation actions, each a data class holding one argument plus an action id from
 * R. The navigation component reads arguments, whose getter builds a fresh Bundle on every read
 * and stores the argument under a fixed key as Parcelable or Serializable. The companion functions
 * are the entry points and return the actions typed as NavDirections.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.person

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import com.zalvotor.android.individual.R
import java.io.Serializable

class AddAuthorizedPersonFragmentDirections {
  data class NextChooseSelectSector(
    val authorizedPersonDetails: AddAuthorizedPersonViewObject
  ) : NavDirections {
    public override val actionId: Int = R.id.next_choose_select_sector

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime object, so every call takes the same
        // branch; a class implementing both interfaces is stored with putParcelable because that
        // test runs first.
        if (Parcelable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
          result.putParcelable("authorizedPersonDetails",
              this.authorizedPersonDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
          result.putSerializable("authorizedPersonDetails",
              this.authorizedPersonDetails as Serializable)
        } else {
          // If neither interface applies, reading arguments throws here, when navigation runs, not
          // when the action is constructed.
          throw UnsupportedOperationException(AddAuthorizedPersonViewObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class MoreInformation(
    val moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation
  ) : NavDirections {
    public override val actionId: Int = R.id.more_information

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
          // The key must match the argument name the receiving destination reads back.
          result.putParcelable("moreInformation", this.moreInformation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
          result.putSerializable("moreInformation", this.moreInformation as Serializable)
        } else {
          throw UnsupportedOperationException(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returning NavDirections hides the concrete data class from callers.
     */
    public fun nextChooseSelectSector(authorizedPersonDetails: AddAuthorizedPersonViewObject):
        NavDirections = NextChooseSelectSector(authorizedPersonDetails)

    public fun moreInformation(moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation): NavDirections =
        MoreInformation(moreInformation)
  }
}
