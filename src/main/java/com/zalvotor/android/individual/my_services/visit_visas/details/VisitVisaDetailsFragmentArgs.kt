/*
 * Carries the border identifier for the visit visa details screen. It moves that identifier into
 * and out of a navigation Bundle under the key borderId, so toBundle and fromBundle round-trip.
 */
package com.zalvotor.android.individual.my_services.visit_visas.details

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class VisitVisaDetailsFragmentArgs(
  val borderId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("borderId", this.borderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VisitVisaDetailsFragmentArgs {
      bundle.setClassLoader(VisitVisaDetailsFragmentArgs::class.java.classLoader)
      val __borderId : String?
      if (bundle.containsKey("borderId")) {
        __borderId = bundle.getString("borderId")
        if (__borderId == null) {
          throw IllegalArgumentException("Argument \"borderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"borderId\" is missing and does not have an android:defaultValue")
      }
      return VisitVisaDetailsFragmentArgs(__borderId)
    }
  }
}
