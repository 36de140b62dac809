/*
 * Holds the three navigation arguments of the reported-documents screen and turns them into a
 * Bundle and back under fixed keys. toBundle stores each value as Parcelable or Serializable,
 * depending on which interface its declared class implements at run time, and fromBundle reads the
 * same keys back. The summary and transaction are required and non-null, so fromBundle throws if
 * either key is missing or holds null. The beneficiary may be absent, and then it becomes null.
 * Keys and type checks must stay matched between the two methods, or a round trip fails.
 */
package com.zalvotor.android.individual.my_services.missing_documents.success

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentSummary

import java.io.Serializable

data class MissingDocumentReportedFragmentArgs(
  val missingDocumentSummary:
      MissingDocumentSummary,
  val transaction:
      EmptyTransaction,
  val missingDocumentBeneficiary:
      MissingDocumentBeneficiary? =
      null) : NavArgs {
  /**
   * The warning is silenced because each cast is guarded by an isAssignableFrom check on the
   * declared class.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
      val result = Bundle()
      // Parcelable is tested first, so a class that implements both interfaces is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
          result.putParcelable("missingDocumentSummary",
              this.missingDocumentSummary as Parcelable)
      } else
      if (Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
          result.putSerializable("missingDocumentSummary",
              this.missingDocumentSummary as Serializable)
      } else {
          // A class that implements neither interface fails here, when the bundle is built, rather
          // than later when it is read.
          throw UnsupportedOperationException(MissingDocumentSummary::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
          result.putParcelable("transaction", this.transaction as Parcelable)
      } else
      if (Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
          result.putSerializable("transaction", this.transaction as Serializable)
      } else {
          throw UnsupportedOperationException(EmptyTransaction::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The nullable cast lets a null beneficiary be stored under its key. If the class implements
      // neither interface, the key is left out, and fromBundle reads that as null.
      if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
          result.putParcelable("missingDocumentBeneficiary",
              this.missingDocumentBeneficiary as Parcelable?)
      } else
      if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
          result.putSerializable("missingDocumentBeneficiary",
              this.missingDocumentBeneficiary as Serializable?)
      } else {
      }
      return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MissingDocumentReportedFragmentArgs {
        // The bundle uses this class loader when it unparcels the stored model objects.
        bundle.classLoader = MissingDocumentReportedFragmentArgs::class.java.classLoader
        val __missingDocumentSummary : MissingDocumentSummary?
        if (bundle.containsKey("missingDocumentSummary")) {
            if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java) ||
                    Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
                // bundle.get returns whatever is stored under the key, so the cast throws
                // ClassCastException if another type was put there.
                __missingDocumentSummary =
                        bundle.get("missingDocumentSummary") as MissingDocumentSummary?
            } else {
                throw UnsupportedOperationException(MissingDocumentSummary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that exists but holds null is rejected, just as a missing key is.
            if (__missingDocumentSummary == null) {
                throw IllegalArgumentException("Argument \"missingDocumentSummary\" is marked as non-null but was passed a null value.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"missingDocumentSummary\" is missing and does not have an android:defaultValue")
        }
        val __transaction : EmptyTransaction?
        if (bundle.containsKey("transaction")) {
            if (Parcelable::class.java.isAssignableFrom(EmptyTransaction::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmptyTransaction::class.java)) {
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
        val __missingDocumentBeneficiary : MissingDocumentBeneficiary?
        if (bundle.containsKey("missingDocumentBeneficiary")) {
            if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java) ||
                    Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
                __missingDocumentBeneficiary =
                        bundle.get("missingDocumentBeneficiary") as MissingDocumentBeneficiary?
            } else {
                throw UnsupportedOperationException(MissingDocumentBeneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            // A missing beneficiary key gives null, the same as the constructor default.
            __missingDocumentBeneficiary = null
        }
        return MissingDocumentReportedFragmentArgs(__missingDocumentSummary, __transaction,
                __missingDocumentBeneficiary)
    }
  }
}
