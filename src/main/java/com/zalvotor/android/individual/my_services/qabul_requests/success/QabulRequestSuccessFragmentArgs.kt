/*
 * Converts the success screen's navigation arguments to and from a Bundle, under the keys
 * transaction, requestNumber and isReject. toBundle stores the transaction as Parcelable or
 * Serializable, depending on which interface EmptyTransaction implements. fromBundle reverses
 * this. It requires a non-null transaction, and it falls back to a single-space request number and
 * false when the other keys are absent.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.EmptyTransaction
import java.io.Serializable

data class QabulRequestSuccessFragmentArgs(
    val transaction: EmptyTransaction,
    val requestNumber: String = " ",
    val isReject: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so every call takes the
        // same branch. If EmptyTransaction implements neither interface, toBundle always throws.
        if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(EmptyTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("requestNumber", this.requestNumber)
        result.putBoolean("isReject", this.isReject)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QabulRequestSuccessFragmentArgs {
            // Giving the bundle this class's loader lets it unparcel the app's EmptyTransaction
            // class.
            bundle.classLoader = QabulRequestSuccessFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("transaction")) {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java) && !Serializable::class.java.isAssignableFrom(
                    EmptyTransaction::class.java
                )
            ) {
                throw UnsupportedOperationException(EmptyTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val transaction = bundle["transaction"] as EmptyTransaction?
                if (transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                } else {
                    val requestNumber: String
                    // Only a missing key yields the single-space default. A key that is present
                    // but holds null throws instead.
                    requestNumber = if (bundle.containsKey("requestNumber")) {
                        val tmpRequestNumber = bundle.getString("requestNumber")
                            ?: throw IllegalArgumentException("Argument \"requestNumber\" is marked as non-null but was passed a null value.")
                        tmpRequestNumber
                    } else {
                        " "
                    }
                    // A missing isReject key means false. For example, a bundle without it
                    // produces args that show the accepted texts.
                    val isReject = if (bundle.containsKey("isReject")) {
                        bundle.getBoolean("isReject")
                    } else {
                        false
                    }
                    return QabulRequestSuccessFragmentArgs(transaction, requestNumber, isReject)
                }
            }
        }
    }
}
