/*
 * Builds the navigation action that carries a chosen SelectServicesViewObject along the R.id.next
 * action. Callers get a NavDirections from the companion's next(), and the navigation library
 * later reads actionId and arguments from it when the action is performed.
 */
package com.zalvotor.android.individual.my_services.taqdeer.service

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import java.io.Serializable

class TaqdeerSelectServicesFragmentDirections private constructor() {
  private data class Next(
    val selectServicesViewObject: SelectServicesViewObject
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored with
      // putParcelable under the key selectServicesViewObject, and the receiving screen must read
      // that same key.
      if (Parcelable::class.java.isAssignableFrom(SelectServicesViewObject::class.java)) {
        result.putParcelable("selectServicesViewObject", this.selectServicesViewObject as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SelectServicesViewObject::class.java)) {
        result.putSerializable("selectServicesViewObject", this.selectServicesViewObject as
            Serializable)
      } else {
        throw UnsupportedOperationException(SelectServicesViewObject::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun next(selectServicesViewObject: SelectServicesViewObject): NavDirections =
        Next(selectServicesViewObject)
  }
}
