/*
 * Converts the required selection object for the license selection screen to and from a Bundle.
 * Writing stores it as Parcelable when its class allows, otherwise as Serializable. Reading checks
 * the same types and fails with an exception if the key is missing, if the value is null or if the
 * class supports neither interface, so a successful read always returns a non-null object.
 */
package com.zalvotor.android.individual.my_services.digital_cards.driving_license.select_driving_license

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.SelectDrivingLicenseViewObject
import java.io.Serializable

data class SelectDrivingLicensesFragmentArgs(
  val selectDrivingLicenseViewObject: SelectDrivingLicenseViewObject
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The class is checked at runtime, and Parcelable is preferred when the class implements both
    // interfaces.
    if (Parcelable::class.java.isAssignableFrom(SelectDrivingLicenseViewObject::class.java)) {
      result.putParcelable("selectDrivingLicenseViewObject",
          this.selectDrivingLicenseViewObject as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectDrivingLicenseViewObject::class.java))
        {
      result.putSerializable("selectDrivingLicenseViewObject",
          this.selectDrivingLicenseViewObject as Serializable)
    } else {
      throw UnsupportedOperationException(SelectDrivingLicenseViewObject::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectDrivingLicensesFragmentArgs {
      // Sets the class loader so that the stored object can be unpacked into its own class.
      bundle.classLoader = SelectDrivingLicensesFragmentArgs::class.java.classLoader
      var _selectDrivingLicenseViewObject : SelectDrivingLicenseViewObject?
      if (bundle.containsKey("selectDrivingLicenseViewObject")) {
        // Reading accepts either interface, because bundle.get returns the value however it was
        // stored.
        if (Parcelable::class.java.isAssignableFrom(SelectDrivingLicenseViewObject::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectDrivingLicenseViewObject::class.java)) {
          _selectDrivingLicenseViewObject = bundle.get("selectDrivingLicenseViewObject")
              as SelectDrivingLicenseViewObject?
        } else {
          throw UnsupportedOperationException(SelectDrivingLicenseViewObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectDrivingLicenseViewObject\" is missing and does not have an android:defaultValue")
      }
      // Unlike the review screen's card argument, this value is non-null, so a key that is present
      // but holds null is also rejected.
      if (_selectDrivingLicenseViewObject == null) {
        throw IllegalArgumentException("Argument \"selectDrivingLicenseViewObject\" is marked as non-null but was passed a null value.")
      }
      return SelectDrivingLicensesFragmentArgs(_selectDrivingLicenseViewObject)
    }
  }
}
