/*
 * Converts the single required string argument violationId between a navigation Bundle and a typed
 * value. toBundle writes it under the key "violationId", and fromBundle reads it back from that
 * same key.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.details.images

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViolationImagesFragmentArgs(
  val violationId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("violationId", this.violationId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViolationImagesFragmentArgs {
      bundle.setClassLoader(ViolationImagesFragmentArgs::class.java.classLoader)
      val __violationId : String?
      if (bundle.containsKey("violationId")) {
        __violationId = bundle.getString("violationId")
        if (__violationId == null) {
          throw IllegalArgumentException("Argument \"violationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"violationId\" is missing and does not have an android:defaultValue")
      }
      return ViolationImagesFragmentArgs(__violationId)
    }
  }
}
