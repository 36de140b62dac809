/*
 * Builds the NavDirections that leave the renewal-period step. They lead on to the next step with
 * the RenewPassportData, to an image preview with a title and an image path, or to a
 * more-information screen. Each private data class pairs a navigation action id with a Bundle
 * built when arguments is read. The companion functions are the only way to create these classes.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.add_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.RenewPassportData
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

/**
 * AddRenewPassportPeriodFragment's directions.
 */
class AddRenewPassportPeriodFragmentDirections private constructor() {
    private data class Next(
        val renewPassportData: RenewPassportData
    ) : NavDirections {
        override val actionId: Int get() = R.id.next

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // RenewPassportData is stored as Parcelable if it is one, otherwise as Serializable.
            // If it is neither, the getter throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(RenewPassportData::class.java)) {
                result.putParcelable("renewPassportData", this.renewPassportData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RenewPassportData::class.java)) {
                result.putSerializable("renewPassportData", this.renewPassportData as Serializable)
            } else {
                throw UnsupportedOperationException(RenewPassportData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class NextImagePreview(
        val title: String = " ",

        val imagePath: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_image_preview

        /**
         * Both strings go in as they are, and title defaults to a single space when the caller
         * omits it.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("imagePath", this.imagePath)
            return result
        }
    }

    private data class NextMoreInfo(
        val moreInformation: MoreInformation
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_more_info

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // MoreInformation is stored under "moreInformation", using the same
            // Parcelable-then-Serializable order.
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

    companion object {
        fun next(renewPassportData: RenewPassportData): NavDirections = Next(renewPassportData)

        /**
         * title comes first and has a default, so a caller that skips it must pass imagePath by
         * name.
         */
        fun nextImagePreview(title: String = " ", imagePath: String): NavDirections =
                NextImagePreview(title, imagePath)

        fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
                NextMoreInfo(moreInformation)
    }
}
