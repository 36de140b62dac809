/*
 * Builds the navigation actions that leave the beneficiary-details screen, each as a NavDirections
 * holding one argument. The class has a private constructor and is used only through its companion
 * factories, which wrap the argument in a private data class. Each wrapper names its action by
 * resource ID. Every read of arguments builds a new Bundle and stores the value as Parcelable or
 * Serializable, depending on which interface the declared class implements.
 */
package com.zalvotor.android.individual.my_services.taqdeer.beneficiary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import com.zalvotor.android.individual.R
import java.io.Serializable

class AddBeneficiaryDetailsFragmentDirections private constructor() {
  private data class MoreInformation(
    val moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.more_information

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check is on the declared class, not the runtime object, so every call takes the same
      // branch. Parcelable is tried first, so a class that implements both is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
        result.putParcelable("moreInformation", this.moreInformation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java)) {
        result.putSerializable("moreInformation", this.moreInformation as Serializable)
      } else {
        // Reached only if the class implements neither interface. The exception is thrown when
        // arguments is read, not when the action is created.
        throw UnsupportedOperationException(com.zalvotor.android.individual.common.more_information.MoreInformation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class Next(
    val beneficiaryViewObject: AddAuthorizedPersonViewObject
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
        // The key beneficiaryViewObject is the same one that
        // AddPersonalInformationFragmentArgs.fromBundle reads.
        result.putParcelable("beneficiaryViewObject", this.beneficiaryViewObject as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AddAuthorizedPersonViewObject::class.java)) {
        result.putSerializable("beneficiaryViewObject", this.beneficiaryViewObject as Serializable)
      } else {
        throw UnsupportedOperationException(AddAuthorizedPersonViewObject::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun moreInformation(moreInformation: com.zalvotor.android.individual.common.more_information.MoreInformation): NavDirections =
        com.zalvotor.android.individual.my_services.taqdeer.beneficiary.AddBeneficiaryDetailsFragmentDirections.MoreInformation(moreInformation)

    fun next(beneficiaryViewObject: AddAuthorizedPersonViewObject): NavDirections =
        com.zalvotor.android.individual.my_services.taqdeer.beneficiary.AddBeneficiaryDetailsFragmentDirections.Next(beneficiaryViewObject)
  }
}
