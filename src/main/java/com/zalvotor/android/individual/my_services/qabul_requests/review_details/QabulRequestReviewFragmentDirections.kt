/*
 * Builds the two navigation actions for leaving the request review screen: one to attachments
 * carrying the request details, and one to more information carrying a MoreInformation value. Each
 * private action class pairs a fixed destination id with an arguments Bundle that is built anew on
 * every read. The outer constructor is private, so the companion factories are how callers get
 * these actions.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.review_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class QabulRequestReviewFragmentDirections private constructor() {
    private data class NextAttachments(val qabulRequest: QabulRequestDetails) : NavDirections {
        override val actionId: Int get() = R.id.next_attachments

        /**
         * Silences the cast warnings below; each cast runs only after the runtime check confirms
         * the class implements that interface.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, and the check looks only at the declared
            // class, so every instance takes the same branch; a class that is neither makes
            // reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(QabulRequestDetails::class.java)) {
                result.putParcelable("qabulRequest", this.qabulRequest as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QabulRequestDetails::class.java)) {
                result.putSerializable("qabulRequest", this.qabulRequest as Serializable)
            } else {
                throw UnsupportedOperationException(QabulRequestDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class NextMoreInfo(val moreInformation: MoreInformation) : NavDirections {
        override val actionId: Int get() = R.id.next_more_info

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Same dispatch as the attachments action, stored under "moreInformation" for the
            // destination to read.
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
        /**
         * Returns the NavDirections interface, so the private class never reaches callers.
         */
        fun nextAttachments(qabulRequest: QabulRequestDetails): NavDirections =
            NextAttachments(qabulRequest)

        fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
            NextMoreInfo(moreInformation)
    }
}
