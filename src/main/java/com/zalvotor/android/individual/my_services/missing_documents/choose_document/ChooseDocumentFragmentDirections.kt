/*
 * Packages the three navigation actions that leave the choose-document screen as NavDirections
 * values, each pairing an R.id action id with a Bundle of named arguments. Callers can only get
 * these through the companion factories, because the outer constructor and all three direction
 * classes are private. A navigation controller reads actionId and arguments from the returned
 * object. The arguments getter builds a new Bundle on every read and picks putParcelable or
 * putSerializable for each argument's type, so the receiving screen must read the same key
 * strings.
 */
package com.zalvotor.android.individual.my_services.missing_documents.choose_document

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DocumentAlertType
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class ChooseDocumentFragmentDirections private constructor() {
  private data class Next(
    val missingDocumentData: MissingDocumentData
  ) : NavDirections {
    override val actionId: Int get() = R.id.next

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check is made on the declared class, not on the value, so the same branch runs on
      // every call. Parcelable is tried first, so a type that implements both is stored as
      // Parcelable. A type that implements neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
        result.putParcelable("missingDocumentData", this.missingDocumentData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
        result.putSerializable("missingDocumentData", this.missingDocumentData as Serializable)
      } else {
        throw UnsupportedOperationException(MissingDocumentData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * As a data class, two NextAlert values with equal fields compare equal.
   */
  private data class NextAlert(
    val missingDocumentSummary: MissingDocumentSummary? = null,
    val documentAlertType: DocumentAlertType,
    val missingDocumentType: MissingDocumentType,
    val missingDocumentBeneficiary: MissingDocumentBeneficiary? = null,
    val documentName: Int = 0
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_alert

    override val arguments: Bundle get() {
      val result = Bundle()
      // Unlike the required arguments, the optional summary has no throwing else branch, so a type
      // that is neither Parcelable nor Serializable would simply leave the key out. A null summary
      // is still written under its key, as a null value.
      if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
        result.putParcelable("missingDocumentSummary",
            this.missingDocumentSummary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
        result.putSerializable("missingDocumentSummary",
            this.missingDocumentSummary as Serializable?)
      }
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
        result.putParcelable("missingDocumentBeneficiary",
            this.missingDocumentBeneficiary as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
        result.putSerializable("missingDocumentBeneficiary",
            this.missingDocumentBeneficiary as Serializable?)
      }
      // documentName is always written, so a caller that omits it sends 0.
      result.putInt("documentName", this.documentName)
      return result
    }
  }

  private data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int get() = R.id.next_more_info

    override val arguments: Bundle get() {
      val result = Bundle()
      // This follows the same rule as missingDocumentData: if MoreInformation is neither
      // Parcelable nor Serializable, this getter throws instead of navigating without the
      // argument.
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
    public fun next(missingDocumentData: MissingDocumentData): NavDirections =
        Next(missingDocumentData)

    /**
     * Only documentAlertType and missingDocumentType lack defaults. For example,
     * nextAlert(documentAlertType = a, missingDocumentType = t) gives a Bundle with documentName
     * 0. Provided their types are Parcelable or Serializable, the missingDocumentSummary and
     * missingDocumentBeneficiary keys are also present, with null values.
     */
    public fun nextAlert(
      missingDocumentSummary: MissingDocumentSummary? = null,
      documentAlertType: DocumentAlertType,
      missingDocumentType: MissingDocumentType,
      missingDocumentBeneficiary: MissingDocumentBeneficiary? = null,
      documentName: Int = 0
    ): NavDirections = NextAlert(missingDocumentSummary, documentAlertType,
        missingDocumentType, missingDocumentBeneficiary, documentName)

    public fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)
  }
}
