/*
 * Builds the navigation actions leaving the review screen: one to an image preview with a title
 * and an image path, and one to a success screen with a reference number and an EmptyTransaction.
 * Each action class pairs a fixed action id with a Bundle that is rebuilt on every read of
 * arguments. Each also defines equality and hashing over its fields, so two actions with the same
 * values compare equal. The companion factory methods are the entry points, and the private
 * constructor keeps the outer class from being instantiated.
 */
package com.zalvotor.android.individual.my_services.taqdeer.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.individual.R
import java.io.Serializable

class ReviewTaqdeerFragmentDirections private constructor() {
    class NextImagePreview(
            val title: String,
            val imagePath: String
    ) : NavDirections {
        /**
         * The id names the navigation action declared in the app's resources.
         */
        override val actionId: Int get() = R.id.next_image_preview

        /**
         * A new Bundle is built on each read, and its keys must match the argument names the
         * destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("imagePath", this.imagePath)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NextImagePreview) return false
            if (this.title != other.title) return false
            if (this.imagePath != other.imagePath) return false
            return true
        }
        /**
         * Both fields are combined with the multiplier 31, so actions that are equal under equals
         * above always hash alike.
         */
        override fun hashCode(): Int {
            var result = this.title.hashCode()
            result = 31 * result + this.imagePath.hashCode()
            return result
        }
        override fun toString(): String = "NextImagePreview(title=$title, imagePath=$imagePath)"
    }

    class NextSuccess(
            val referenceNumber: String,
            val transaction: EmptyTransaction
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_success

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("referenceNumber", this.referenceNumber)
            // The transaction is stored under "transaction", as a Parcelable if EmptyTransaction
            // implements that interface, otherwise as a Serializable; if it implements neither,
            // reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
                result.putParcelable("transaction", this.transaction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
                result.putSerializable("transaction", this.transaction as Serializable)
            } else {
                throw UnsupportedOperationException(EmptyTransaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NextSuccess) return false
            if (this.referenceNumber != other.referenceNumber) return false
            if (this.transaction != other.transaction) return false
            return true
        }
        override fun hashCode(): Int {
            var result = this.referenceNumber.hashCode()
            result = 31 * result + this.transaction.hashCode()
            return result
        }
        override fun toString(): String = "NextSuccess(referenceNumber=$referenceNumber, transaction=$transaction)"
    }

    companion object {
        /**
         * referenceNumber defaults to a single space when the caller gives none, while transaction
         * has no default and must always be passed.
         */
        fun nextSuccess(referenceNumber: String = " ", transaction: EmptyTransaction):
                NavDirections = NextSuccess(referenceNumber, transaction)
        fun nextImagePreview(title: String, imagePath: String): NavDirections =
                NextImagePreview(title, imagePath)
    }
}
