/*
 * Builds navigation actions from the services preferences screen, one to an alert destination and
 * one to a more-information destination. Callers use only the companion factories, since the
 * constructor and both action classes are private. Each action puts its argument into a Bundle
 * under a fixed key.
 */
package com.zalvotor.android.individual.settings.preferences

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class ServicesPreferencesFragmentDirections private constructor() {
  private data class NextAlert(
    val alerts: PreferencesAlert
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_alert

    /**
     * A new Bundle is built on every read. Because PreferencesAlert is Parcelable, the first
     * branch always runs.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PreferencesAlert::class.java)) {
        // The key "alerts" must match the argument name the target destination reads.
        result.putParcelable("alerts", this.alerts as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PreferencesAlert::class.java)) {
        result.putSerializable("alerts", this.alerts as Serializable)
      } else {
        throw UnsupportedOperationException(PreferencesAlert::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    /**
     * The check runs on MoreInformation's class at runtime and throws if it is neither Parcelable
     * nor Serializable.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        // The key "moreInformation" must match the argument name the target destination reads.
        result.putParcelable("moreInformation", this.moreInformation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putSerializable("moreInformation", this.moreInformation as Serializable)
      } else {
        throw UnsupportedOperationException(MoreInformation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Both factories return the NavDirections interface, so callers see only actionId and
     * arguments.
     */
    fun nextAlert(alerts: PreferencesAlert): NavDirections = NextAlert(alerts)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
