/*
 * Moves the one required navigation argument, a DisputeViolationTransaction, into and out of a
 * Bundle under the key "transaction". toBundle chooses between putParcelable and putSerializable
 * by checking at runtime which interface the class implements, and tries Parcelable first.
 * fromBundle reverses this. It throws IllegalArgumentException when the key is missing or the
 * value is null, and UnsupportedOperationException when the class implements neither interface.
 */
package com.zalvotor.android.individual.gov.service.dispute_violation.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DisputeViolationTransaction
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ViolationDisputedFragmentArgs(
        val transaction: DisputeViolationTransaction
) : NavArgs {
    /**
     * The warning is silenced because each cast runs only in the branch whose isAssignableFrom
     * check proved the class has that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If the class implements both interfaces, this branch wins and the value is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DisputeViolationTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisputeViolationTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(DisputeViolationTransaction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViolationDisputedFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal the app's
            // own Parcelable classes.
            bundle.classLoader = ViolationDisputedFragmentArgs::class.java.classLoader
            if (bundle.containsKey("transaction")) {
                val transaction : DisputeViolationTransaction?
                if (Parcelable::class.java.isAssignableFrom(DisputeViolationTransaction::class.java) || Serializable::class.java.isAssignableFrom(DisputeViolationTransaction::class.java)) {
                    // bundle.get returns whatever was stored under the key. A value of another
                    // type makes this cast throw ClassCastException.
                    transaction = bundle.get("transaction") as DisputeViolationTransaction?
                } else {
                    throw UnsupportedOperationException(DisputeViolationTransaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the argument is
                // declared non-null.
                if (transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                }
                return ViolationDisputedFragmentArgs(transaction)
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
