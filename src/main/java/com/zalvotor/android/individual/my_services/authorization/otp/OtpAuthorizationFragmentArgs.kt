/*
 * Carries the three arguments of the OTP authorization screen: a view object holding the success
 * texts, a loadingMessage Int and an authorizationAction Int. toBundle writes them under fixed
 * keys and fromBundle reads them back under the same keys, so the key strings in the two methods
 * must match. fromBundle throws IllegalArgumentException when any key is missing or when the view
 * object is null, so there are no default values.
 */
package com.zalvotor.android.individual.my_services.authorization.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OtpAuthorizationFragmentArgs(
    val otpAuthorizationViewObject: OtpAuthorizationViewObject,
    val loadingMessage: Int,
    val authorizationAction: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // OtpAuthorizationViewObject is Parcelable, so this branch is the one taken. The Serializable
    // branch and the throw are reached only if that class stops implementing Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OtpAuthorizationViewObject::class.java)) {
      result.putParcelable("otpAuthorizationViewObject", this.otpAuthorizationViewObject as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OtpAuthorizationViewObject::class.java)) {
      result.putSerializable("otpAuthorizationViewObject", this.otpAuthorizationViewObject as Serializable)
    } else {
      throw UnsupportedOperationException(OtpAuthorizationViewObject::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("loadingMessage", this.loadingMessage)
    result.putInt("authorizationAction", this.authorizationAction)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OtpAuthorizationFragmentArgs {
      // Without this class loader, the Bundle could not create the app's Parcelable view object
      // when it unparcels it.
      bundle.classLoader = OtpAuthorizationFragmentArgs::class.java.classLoader
      val __otpAuthorizationViewObject : OtpAuthorizationViewObject?
      if (bundle.containsKey("otpAuthorizationViewObject")) {
        if (Parcelable::class.java.isAssignableFrom(OtpAuthorizationViewObject::class.java) ||
            Serializable::class.java.isAssignableFrom(OtpAuthorizationViewObject::class.java)) {
          // bundle.get returns null for a key that maps to null. The nullable cast keeps that
          // null, so the check below can report it clearly instead of failing with a cast error.
          __otpAuthorizationViewObject = bundle.get("otpAuthorizationViewObject") as OtpAuthorizationViewObject?
        } else {
          throw UnsupportedOperationException(OtpAuthorizationViewObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__otpAuthorizationViewObject == null) {
          throw IllegalArgumentException("Argument \"otpAuthorizationViewObject\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"otpAuthorizationViewObject\" is missing and does not have an android:defaultValue")
      }
      val __loadingMessage : Int
      if (bundle.containsKey("loadingMessage")) {
        // getInt alone would return 0 for a missing key, so containsKey is checked first to keep
        // the argument required.
        __loadingMessage = bundle.getInt("loadingMessage")
      } else {
        throw IllegalArgumentException("Required argument \"loadingMessage\" is missing and does not have an android:defaultValue")
      }
      val __authorizationAction : Int
      if (bundle.containsKey("authorizationAction")) {
        __authorizationAction = bundle.getInt("authorizationAction")
      } else {
        throw IllegalArgumentException("Required argument \"authorizationAction\" is missing and does not have an android:defaultValue")
      }
      return OtpAuthorizationFragmentArgs(__otpAuthorizationViewObject, __loadingMessage, __authorizationAction)
    }
  }
}
