/*
 * Carries the single required integer navigation argument infoType between a Bundle and a typed
 * value. toBundle stores it under the key "infoType", and fromBundle reads it back. fromBundle
 * throws IllegalArgumentException when that key is absent, since no default exists.
 */
package com.zalvotor.android.individual.my_services.profile.personal

import android.os.Bundle
import androidx.navigation.NavArgs

data class PersonalInformationFragmentArgs(val infoType: Int) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("infoType", this.infoType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PersonalInformationFragmentArgs {
      bundle.setClassLoader(PersonalInformationFragmentArgs::class.java.classLoader)
      return if (bundle.containsKey("infoType")) {
        val infoType = bundle.getInt("infoType")
        PersonalInformationFragmentArgs(infoType)
      } else {
        throw IllegalArgumentException("Required argument \"infoType\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
