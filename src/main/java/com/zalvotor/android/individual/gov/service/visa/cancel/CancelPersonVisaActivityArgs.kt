/*
 * Carries the arguments for the visa-cancellation activity and converts them to and from an
 * Android Bundle under the keys visaBeneficiary, individualService and serviceName. toBundle
 * stores each object as a Parcelable or a Serializable, chosen by a runtime class check, and
 * fromBundle reads the same keys back, so the key strings in both methods must stay in step.
 * fromBundle requires both objects and rejects nulls, while serviceName falls back to a single
 * space when it is absent.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.IndividualService
import java.io.Serializable

data class CancelPersonVisaActivityArgs(
  val visaBeneficiary: Beneficiary,
  val individualService: IndividualService,
  val serviceName: String = " "
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check comes first, so a type that implements both interfaces is stored with
    // putParcelable; a type that implements neither makes toBundle throw
    // UnsupportedOperationException rather than drop the argument.
    if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java)) {
      result.putParcelable("visaBeneficiary", this.visaBeneficiary as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
      result.putSerializable("visaBeneficiary", this.visaBeneficiary as Serializable)
    } else {
      throw UnsupportedOperationException(Beneficiary::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java)) {
      result.putParcelable("individualService", this.individualService as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
      result.putSerializable("individualService", this.individualService as Serializable)
    } else {
      throw UnsupportedOperationException(IndividualService::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("serviceName", this.serviceName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancelPersonVisaActivityArgs {
      // The class loader is set before any read so the Bundle can resolve the app's model classes
      // when it unparcels them.
      bundle.setClassLoader(CancelPersonVisaActivityArgs::class.java.getClassLoader())
      val __visaBeneficiary : Beneficiary?
      if (bundle.containsKey("visaBeneficiary")) {
        if (Parcelable::class.java.isAssignableFrom(Beneficiary::class.java) ||
            Serializable::class.java.isAssignableFrom(Beneficiary::class.java)) {
          // bundle.get returns an untyped value and the cast restores Beneficiary, so a value of
          // another type stored under this key throws ClassCastException.
          __visaBeneficiary = bundle.get("visaBeneficiary") as Beneficiary?
        } else {
          throw UnsupportedOperationException(Beneficiary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__visaBeneficiary == null) {
          throw IllegalArgumentException("Argument \"visaBeneficiary\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visaBeneficiary\" is missing and does not have an android:defaultValue")
      }
      val __individualService : IndividualService?
      if (bundle.containsKey("individualService")) {
        if (Parcelable::class.java.isAssignableFrom(IndividualService::class.java) ||
            Serializable::class.java.isAssignableFrom(IndividualService::class.java)) {
          __individualService = bundle.get("individualService") as IndividualService?
        } else {
          throw UnsupportedOperationException(IndividualService::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__individualService == null) {
          throw IllegalArgumentException("Argument \"individualService\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"individualService\" is missing and does not have an android:defaultValue")
      }
      val __serviceName : String?
      if (bundle.containsKey("serviceName")) {
        __serviceName = bundle.getString("serviceName")
        if (__serviceName == null) {
          throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __serviceName = " "
      }
      return CancelPersonVisaActivityArgs(__visaBeneficiary, __individualService, __serviceName)
    }
  }
}
