/*
 * Builds the navigation action that leaves the choose-authorized-services screen and carries the
 * chosen AuthorizedServicesDetails to the destination. Callers only see the NavDirections returned
 * by next. The private Next class supplies the action id and packs its single field into a Bundle
 * under "authorizedServicesDetails". The private constructor means the outer class is never
 * instantiated and only serves as a namespace.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.service

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.AuthorizedServicesDetails
import com.zalvotor.android.individual.R
import java.io.Serializable

class ChooseAuthorizedServicesFragmentDirections private constructor() {
    private data class Next(
        val authorizedServicesDetails: AuthorizedServicesDetails
    ) : NavDirections {
        /**
         * The navigation controller resolves this id against the current graph when the action is
         * performed.
         */
        override val actionId: Int get() = R.id.next

        /**
         * A new Bundle is built on every read of arguments. Parcelable is checked first, and an
         * unsupported type throws only at that read, not in next.
         */
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AuthorizedServicesDetails::class.java)) {
                result.putParcelable(
                    "authorizedServicesDetails",
                    this.authorizedServicesDetails as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(AuthorizedServicesDetails::class.java)) {
                result.putSerializable(
                    "authorizedServicesDetails",
                    this.authorizedServicesDetails as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    AuthorizedServicesDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        fun next(authorizedServicesDetails: AuthorizedServicesDetails): NavDirections =
            Next(authorizedServicesDetails)
    }
}
