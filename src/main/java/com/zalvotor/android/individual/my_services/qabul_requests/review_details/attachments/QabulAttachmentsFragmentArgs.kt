/*
 * Carries the one required QabulRequestDetails navigation argument in and out of a Bundle under
 * the key "qabulRequest". toBundle checks the model class when it runs and stores it as Parcelable
 * or Serializable. fromBundle reads the entry back and throws if the key is missing or holds null.
 * The two methods must use the same key string.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.review_details.attachments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.QabulRequestDetails
import java.io.Serializable

data class QabulAttachmentsFragmentArgs(
        val qabulRequest: QabulRequestDetails
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model that implements both interfaces is always stored
        // as Parcelable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QabulAttachmentsFragmentArgs {
            // Points the bundle at the app's class loader so the model class can be unmarshalled
            // when the entry is read.
            bundle.classLoader = QabulAttachmentsFragmentArgs::class.java.classLoader
            val __qabulRequest : QabulRequestDetails?
            if (bundle.containsKey("qabulRequest")) {
                if (Parcelable::class.java.isAssignableFrom(QabulRequestDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(QabulRequestDetails::class.java)) {
                    // bundle.get returns the stored object whether it went in as Parcelable or
                    // Serializable, so one cast handles both forms.
                    __qabulRequest = bundle.get("qabulRequest") as QabulRequestDetails?
                } else {
                    throw UnsupportedOperationException(QabulRequestDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, because the
                // property is non-null.
                if (__qabulRequest == null) {
                    throw IllegalArgumentException("Argument \"qabulRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so every caller must supply this argument.
                throw IllegalArgumentException("Required argument \"qabulRequest\" is missing and does not have an android:defaultValue")
            }
            return QabulAttachmentsFragmentArgs(__qabulRequest)
        }
    }
}
