/*
 * Carries the alert screen's navigation arguments into a Bundle and back out again. toBundle
 * writes each property under a key equal to its name, and it picks putParcelable or
 * putSerializable by checking whether the declared type implements Parcelable or Serializable.
 * fromBundle reads those same keys, so the key strings in the two methods must stay identical.
 * documentAlertType and missingDocumentType are required: toBundle throws if their types support
 * neither interface, and fromBundle throws if their keys are absent or hold null. The two nullable
 * objects fall back to null when missing, and documentName falls back to 0.
 */
package com.zalvotor.android.individual.my_services.missing_documents.alert

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.DocumentAlertType
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.MissingDocumentType
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * documentName is a plain Int whose default is 0, so 0 is also what comes back from a bundle that
 * lacks the key.
 */
data class MissingDocumentsAlertFragmentArgs(
  val missingDocumentSummary: MissingDocumentSummary? = null,
  val documentAlertType: DocumentAlertType,
  val missingDocumentType: MissingDocumentType,
  val missingDocumentBeneficiary: MissingDocumentBeneficiary? = null,
  val documentName: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the runtime value, so a null summary is
    // still written under its key. If the type supports neither interface, this optional key is
    // left out without error, and fromBundle then yields null for it.
    if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
      result.putParcelable("missingDocumentSummary", this.missingDocumentSummary)
    } else if (Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
      result.putSerializable("missingDocumentSummary",
          this.missingDocumentSummary as Serializable?)
    }
    // Required values have no path that skips them: an unsupported type throws here, rather than
    // producing a bundle that fromBundle would later reject for a missing key.
    if (Parcelable::class.java.isAssignableFrom(DocumentAlertType::class.java)) {
      result.putParcelable("documentAlertType", this.documentAlertType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DocumentAlertType::class.java)) {
      result.putSerializable("documentAlertType", this.documentAlertType as Serializable)
    } else {
      throw UnsupportedOperationException(DocumentAlertType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(MissingDocumentType::class.java)) {
      result.putParcelable("missingDocumentType", this.missingDocumentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MissingDocumentType::class.java)) {
      result.putSerializable("missingDocumentType", this.missingDocumentType as Serializable)
    } else {
      throw UnsupportedOperationException(MissingDocumentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
      result.putParcelable("missingDocumentBeneficiary", this.missingDocumentBeneficiary)
    } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
      result.putSerializable("missingDocumentBeneficiary",
          this.missingDocumentBeneficiary as Serializable?)
    }
    result.putInt("documentName", this.documentName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MissingDocumentsAlertFragmentArgs {
      // The class loader is set before any read so that the app's own model classes can be
      // resolved when the bundle unparcels its values.
      bundle.classLoader = MissingDocumentsAlertFragmentArgs::class.java.classLoader
      val __missingDocumentSummary : MissingDocumentSummary?
      if (bundle.containsKey("missingDocumentSummary")) {
        // Type support is checked only when the key is present. If the stored object is of another
        // type, the cast below throws ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java) ||
            Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
          __missingDocumentSummary =
              bundle.get("missingDocumentSummary") as MissingDocumentSummary?
        } else {
          throw UnsupportedOperationException(MissingDocumentSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __missingDocumentSummary = null
      }
      val __documentAlertType : DocumentAlertType?
      if (bundle.containsKey("documentAlertType")) {
        if (Parcelable::class.java.isAssignableFrom(DocumentAlertType::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentAlertType::class.java)) {
          __documentAlertType = bundle.get("documentAlertType") as DocumentAlertType?
        } else {
          throw UnsupportedOperationException(DocumentAlertType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a key that is absent,
        // so each case gets its own error message.
        if (__documentAlertType == null) {
          throw IllegalArgumentException("Argument \"documentAlertType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentAlertType\" is missing and does not have an android:defaultValue")
      }
      val __missingDocumentType : MissingDocumentType?
      if (bundle.containsKey("missingDocumentType")) {
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentType::class.java) ||
            Serializable::class.java.isAssignableFrom(MissingDocumentType::class.java)) {
          __missingDocumentType = bundle.get("missingDocumentType") as MissingDocumentType?
        } else {
          throw UnsupportedOperationException(MissingDocumentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__missingDocumentType == null) {
          throw IllegalArgumentException("Argument \"missingDocumentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"missingDocumentType\" is missing and does not have an android:defaultValue")
      }
      // The beneficiary follows the same pattern as the summary: absent means null, and a stored
      // null is accepted.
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
        __missingDocumentBeneficiary = null
      }
      val __documentName : Int
      // Example: a bundle without documentName yields 0, the constructor default. Since toBundle
      // always writes the Int, this fallback only applies to bundles built some other way.
      if (bundle.containsKey("documentName")) {
        __documentName = bundle.getInt("documentName")
      } else {
        __documentName = 0
      }
      // The positional order here must match the constructor's parameter order, because several
      // parameters share nullable model types that a swap could confuse.
      return MissingDocumentsAlertFragmentArgs(__missingDocumentSummary, __documentAlertType,
          __missingDocumentType, __missingDocumentBeneficiary, __documentName)
    }
  }
}
