/*
 * Builds the three navigation actions that leave the personal-information screen: choosing
 * services, showing more information and previewing an image. Each action is a private data class,
 * created only through the companion factories and exposed as NavDirections. Each has a resource
 * action ID and builds a new Bundle on every read of arguments. Object arguments are stored as
 * Parcelable or Serializable by checking the declared class, while the image preview passes two
 * plain strings.
 */
package com.zalvotor.android.individual.my_services.taqdeer.personal_information

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class AddPersonalInformationFragmentDirections private constructor() {
  private data class NextChooseServices(
    val personalInformationViewObject: PersonalInformationViewObject
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_choose_services

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable wins when the class implements both interfaces. If it implements neither,
      // reading arguments throws UnsupportedOperationException; the factory call itself does not.
      if (Parcelable::class.java.isAssignableFrom(PersonalInformationViewObject::class.java)) {
        result.putParcelable("personalInformationViewObject",
            this.personalInformationViewObject as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PersonalInformationViewObject::class.java)) {
        result.putSerializable("personalInformationViewObject",
            this.personalInformationViewObject as Serializable)
      } else {
        throw UnsupportedOperationException(PersonalInformationViewObject::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putParcelable("moreInformation", this.moreInformation as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MoreInformation::class.java)) {
        result.putSerializable("moreInformation", this.moreInformation as Serializable)
      } else {
        throw UnsupportedOperationException(MoreInformation::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NextImagePreview(
    val title: String,
    val imagePath: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_image_preview

    /**
     * Strings go into the Bundle directly, so no type check or exception path is needed. The
     * destination must read the keys title and imagePath.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("imagePath", this.imagePath)
      return result
    }
  }

  companion object {
    /**
     * Because these are data classes, two actions built with equal arguments compare equal.
     */
    fun nextChooseServices(personalInformationViewObject: PersonalInformationViewObject):
        NavDirections =
        com.zalvotor.android.individual.my_services.taqdeer.personal_information.AddPersonalInformationFragmentDirections.NextChooseServices(personalInformationViewObject)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        com.zalvotor.android.individual.my_services.taqdeer.personal_information.AddPersonalInformationFragmentDirections.NextMoreInfo(moreInformation)

    /**
     * Arguments come in title, imagePath order. Both are String, so swapped values still compile
     * without error.
     */
    fun nextImagePreview(title: String, imagePath: String): NavDirections =
        com.zalvotor.android.individual.my_services.taqdeer.personal_information.AddPersonalInformationFragmentDirections.NextImagePreview(
        title, imagePath)
  }
}
