/*
 * Moves the Taqdeer requests screen's arguments to and from a Bundle under the keys serviceName,
 * taqdeerBeneficiaryType and user. toBundle picks the Bundle call from whether each field's type
 * is Parcelable or Serializable. fromBundle reads the same keys back, fills defaults for the
 * optional ones and throws for a missing or null beneficiary type, so the two methods must keep
 * their keys in step.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.TaqdeerBeneficiaryType
import com.zalvotor.android.data.model.UserDetailed
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * serviceName defaults to a single space and user to null, so only the beneficiary type must be
 * supplied.
 */
data class TaqdeerRequestsActivityArgs(
  val serviceName: String = " ",
  val taqdeerBeneficiaryType: TaqdeerBeneficiaryType,
  val user: UserDetailed? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("serviceName", this.serviceName)
    // The type check picks the Bundle call; if the beneficiary type is neither Parcelable nor
    // Serializable, writing fails with an exception.
    if (Parcelable::class.java.isAssignableFrom(TaqdeerBeneficiaryType::class.java)) {
      result.putParcelable("taqdeerBeneficiaryType", this.taqdeerBeneficiaryType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TaqdeerBeneficiaryType::class.java)) {
      result.putSerializable("taqdeerBeneficiaryType", this.taqdeerBeneficiaryType as Serializable)
    } else {
      throw UnsupportedOperationException(TaqdeerBeneficiaryType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike the beneficiary type, a user whose class fits neither branch is left out of the
    // Bundle without an error, and fromBundle then reads it as null.
    if (Parcelable::class.java.isAssignableFrom(UserDetailed::class.java)) {
      result.putParcelable("user", this.user as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UserDetailed::class.java)) {
      result.putSerializable("user", this.user as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TaqdeerRequestsActivityArgs {
      bundle.setClassLoader(TaqdeerRequestsActivityArgs::class.java.classLoader)
      val __serviceName : String
      // A missing key falls back to the single-space default, but a key that is present with a
      // null value throws.
      if (bundle.containsKey("serviceName")) {
        __serviceName = bundle.getString("serviceName") ?:
            throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
      } else {
        __serviceName = " "
      }
      val __taqdeerBeneficiaryType : TaqdeerBeneficiaryType?
      if (bundle.containsKey("taqdeerBeneficiaryType")) {
        if (Parcelable::class.java.isAssignableFrom(TaqdeerBeneficiaryType::class.java) ||
            Serializable::class.java.isAssignableFrom(TaqdeerBeneficiaryType::class.java)) {
          __taqdeerBeneficiaryType = bundle.get("taqdeerBeneficiaryType") as TaqdeerBeneficiaryType?
        } else {
          throw UnsupportedOperationException(TaqdeerBeneficiaryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"taqdeerBeneficiaryType\" is missing and does not have an android:defaultValue")
      }
      // The get above can return null even when the key exists, so this check enforces the
      // non-null field.
      if (__taqdeerBeneficiaryType == null) {
        throw IllegalArgumentException("Argument \"taqdeerBeneficiaryType\" is marked as non-null but was passed a null value.")
      }
      val __user : UserDetailed?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(UserDetailed::class.java) ||
            Serializable::class.java.isAssignableFrom(UserDetailed::class.java)) {
          __user = bundle.get("user") as UserDetailed?
        } else {
          throw UnsupportedOperationException(UserDetailed::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __user = null
      }
      return TaqdeerRequestsActivityArgs(__serviceName, __taqdeerBeneficiaryType, __user)
    }
  }
}
