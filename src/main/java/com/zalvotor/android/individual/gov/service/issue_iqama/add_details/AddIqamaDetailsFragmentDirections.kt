/*
 * Builds the navigation actions that leave the Iqama details screen, one to a more-information
 * destination and one to the next step, each as a data class implementing NavDirections. The
 * companion functions are the entry points; each returns a directions object whose action id picks
 * the destination and whose arguments property packs its fields into a Bundle under fixed string
 * keys. The Bundle is built afresh every time arguments is read.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.add_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class AddIqamaDetailsFragmentDirections {
    companion object {
        fun moreInformation(moreInformation: MoreInformation): NavDirections =
            MoreInformationDirections(moreInformation)

        /**
         * person and iqamaData default to null, so a caller can pass only personId, for example
         * next(personId = id).
         */
        fun next(person: PersonDetails? = null, personId: String, iqamaData: NonIqamaWorkerData? = null): NavDirections =
            NextDirections(person,personId,iqamaData)
    }

    data class MoreInformationDirections(val moreInformation: MoreInformation) : NavDirections {
        override val actionId: Int get() = R.id.more_information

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

        override fun toString(): String = "MoreInformation(moreInformation=$moreInformation)"
    }
    data class NextDirections(val person : PersonDetails?,val personId : String,val iqamaData: NonIqamaWorkerData?): NavDirections{
        override val actionId: Int get() = R.id.next

        /**
         * A null person or iqamaData is still put, as a null entry under its key. A type that is
         * neither Parcelable nor Serializable is left out of the Bundle rather than throwing.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                result.putParcelable("person", person as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
                result.putSerializable("person", person as Serializable?)
            }
            // personId is non-null and is always put as a plain string.
            result.putString("personId", personId)
            if (Parcelable::class.java.isAssignableFrom(NonIqamaWorkerData::class.java)) {
                result.putParcelable("iqamaData", iqamaData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NonIqamaWorkerData::class.java)) {
                result.putSerializable("iqamaData", iqamaData as Serializable?)
            }
            return result
        }

        override fun toString(): String = "Next(person=$person, personId=$personId, iqamaData=$iqamaData)"
    }
}
