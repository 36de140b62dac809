/*
 * Maps each profile destination to a NavDirections object for the navigation controller. Five
 * factory methods return an ActionOnlyNavDirections holding just an action id.
 * nextMyPersonalInformation returns NextMyPersonalInformation, which also carries an Int infoType
 * that the target screen receives under the "infoType" key.
 */
package com.zalvotor.android.individual.my_services.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.individual.R

class ChooseProfileInformationFragmentDirections {
    companion object {
        fun nextTravelPermits(): NavDirections = ActionOnlyNavDirections(R.id.next_travel_permits)

        fun nextTravelRecords(): NavDirections = ActionOnlyNavDirections(R.id.next_travel_records)

        fun nextLabourImportations(): NavDirections = ActionOnlyNavDirections(R.id.next_labour_importations)

        fun nextMyDrivingLicense(): NavDirections = ActionOnlyNavDirections(R.id.next_my_driving_license)

        fun nextMyPersonalInformation(infoType: Int): NavDirections = NextMyPersonalInformation(infoType)

        fun nextMyPassport(): NavDirections = ActionOnlyNavDirections(R.id.next_my_passport)
    }

    class NextMyPersonalInformation(
            val infoType: Int
    ) : NavDirections {
        override val actionId: Int = R.id.next_my_personal_information

        /**
         * A fresh Bundle is built on every read, so changing a returned bundle does not alter this
         * object.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("infoType", this.infoType)
            return result
        }

        /**
         * Equality compares only infoType, because actionId is the same for every instance of this
         * class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as NextMyPersonalInformation

            if (infoType != other.infoType) return false

            return true
        }

        /**
         * The hash is infoType itself, which matches equals: two instances with infoType 3 are
         * equal and both hash to 3.
         */
        override fun hashCode(): Int {
            return infoType
        }

        override fun toString(): String {
            return "NextMyPersonalInformation(infoType=$infoType)"
        }
    }
}
