/*
 * Carries the two navigation arguments for the delete success screen, a card type and a
 * transaction, to and from a Bundle. toBundle stores each value under a fixed key as Parcelable or
 * Serializable, depending on its declared class. fromBundle reads the same keys back and rejects
 * missing or null values, so the key strings "digitalCardType" and "transaction" must match in
 * both directions. Either method throws UnsupportedOperationException when a type is neither
 * Parcelable nor Serializable.
 */
package com.zalvotor.android.individual.my_services.digital_cards.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.EmptyTransaction
import java.io.Serializable

data class DeleteDigitalCardSuccessFragmentArgs(
  val digitalCardType: DigitalCardType,
  val transaction: EmptyTransaction
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check uses the declared class rather than the instance, so each type always takes
        // the same branch, and Parcelable is preferred when a class implements both.
        if (Parcelable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
            result.putParcelable("digitalCardType", this.digitalCardType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
            result.putSerializable("digitalCardType",
                    this.digitalCardType as Serializable)
        } else {
            throw UnsupportedOperationException(DigitalCardType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
            result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
            result.putSerializable("transaction", this.transaction as Serializable)
        } else {
            throw UnsupportedOperationException(EmptyTransaction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteDigitalCardSuccessFragmentArgs {
            // Setting the class loader lets the Bundle unparcel the app's own classes before get
            // is called.
            bundle.classLoader = DeleteDigitalCardSuccessFragmentArgs::class.java.classLoader
            val __digitalCardType : DigitalCardType?
            if (bundle.containsKey("digitalCardType")) {
                if (Parcelable::class.java.isAssignableFrom(DigitalCardType::class.java) ||
                        Serializable::class.java.isAssignableFrom(DigitalCardType::class.java)) {
                    // bundle.get returns whatever was stored under the key, so the cast throws
                    // ClassCastException if that value has another type.
                    __digitalCardType = bundle.get("digitalCardType") as DigitalCardType?
                } else {
                    throw UnsupportedOperationException(DigitalCardType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is reported separately from a missing key,
                // which the else branch below handles.
                if (__digitalCardType == null) {
                    throw IllegalArgumentException("Argument \"digitalCardType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"digitalCardType\" is missing and does not have an android:defaultValue")
            }
            val __transaction : EmptyTransaction?
            if (bundle.containsKey("transaction")) {
                if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java) ||
                        Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)
                        ) {
                    __transaction = bundle.get("transaction") as EmptyTransaction?
                } else {
                    throw UnsupportedOperationException(EmptyTransaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__transaction == null) {
                    throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue")
            }
            // Both locals are proven non-null by the checks above, so they are smart-cast to the
            // non-null constructor parameters.
            return DeleteDigitalCardSuccessFragmentArgs(__digitalCardType, __transaction)
        }
    }
}
