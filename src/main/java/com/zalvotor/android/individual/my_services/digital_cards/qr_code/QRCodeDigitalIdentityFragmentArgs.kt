/*
 * Holds the single required qrCode string for the QR screen and converts it to and from a Bundle
 * under the key "qrCode". fromBundle checks for the argument and returns a new instance.
 */
package com.zalvotor.android.individual.my_services.digital_cards.qr_code

import android.os.Bundle
import androidx.navigation.NavArgs

data class QRCodeDigitalIdentityFragmentArgs(
  val qrCode: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("qrCode", this.qrCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QRCodeDigitalIdentityFragmentArgs {
      // Sets the class loader used to unparcel the bundle's contents.
      bundle.classLoader = QRCodeDigitalIdentityFragmentArgs::class.java.classLoader
      val __qrCode : String?
      if (bundle.containsKey("qrCode")) {
        __qrCode = bundle.getString("qrCode")
        // A key that is present with a null value is rejected just like a missing key. Both cases
        // throw IllegalArgumentException.
        if (__qrCode == null) {
          throw IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"qrCode\" is missing and does not have an android:defaultValue")
      }
      return QRCodeDigitalIdentityFragmentArgs(__qrCode)
    }
  }
}
