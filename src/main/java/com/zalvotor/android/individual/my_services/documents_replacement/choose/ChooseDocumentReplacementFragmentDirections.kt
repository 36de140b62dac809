/*
 * Builds the navigation directions that leave the document-replacement chooser for three targets:
 * branch selection with no arguments, a more-information screen given one MoreInformation value,
 * and an alert screen given its summary, alert type, document type, beneficiary and a document
 * name integer. Both classes that carry arguments are private, so callers reach them only through
 * the companion factories. Each arguments getter fills a new Bundle under fixed keys. It chooses
 * Parcelable or Serializable storage by testing the declared class.
 */
package com.zalvotor.android.individual.my_services.documents_replacement.choose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.DocumentAlertType
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import java.io.Serializable

class ChooseDocumentReplacementFragmentDirections {
  private data class NextMoreInfo(
    val moreInformation: MoreInformation
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.next_more_info

    /**
     * A new Bundle is built on every read. If MoreInformation implements neither interface, the
     * getter throws, so that value can never be sent.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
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

  /**
   * The summary and beneficiary may be null, while the alert type and document type are always
   * required.
   */
  private data class NextAlert(
    val missingDocumentSummary: MissingDocumentSummary?,
    val documentAlertType: DocumentAlertType,
    val missingDocumentType: MissingDocumentType,
    val missingDocumentBeneficiary: MissingDocumentBeneficiary?,
    val documentName: Int
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.next_alert

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the required fields, these nullable fields throw nothing when neither interface
        // matches; the key is simply left out. A null value is stored as a null entry under its
        // key.
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
          result.putParcelable("missingDocumentSummary", this.missingDocumentSummary as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
          result.putSerializable("missingDocumentSummary",
              this.missingDocumentSummary as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DocumentAlertType::class.java)) {
          result.putParcelable("documentAlertType", this.documentAlertType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentAlertType::class.java)) {
          result.putSerializable("documentAlertType", this.documentAlertType)
        } else {
          throw UnsupportedOperationException(DocumentAlertType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentType::class.java)) {
          result.putParcelable("missingDocumentType", this.missingDocumentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MissingDocumentType::class.java)) {
          result.putSerializable("missingDocumentType", this.missingDocumentType)
        } else {
          throw UnsupportedOperationException(MissingDocumentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
          result.putParcelable("missingDocumentBeneficiary", this.missingDocumentBeneficiary)
        } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
          result.putSerializable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as
              Serializable?)
        }
        // With the factory default this is 0, so the alert screen receives 0 when no name was
        // given.
        result.putInt("documentName", this.documentName)
        return result
      }
  }

  companion object {
    /**
     * No arguments travel with this action, so a plain action-only direction is enough.
     */
    fun nextSelectBranch(): NavDirections = ActionOnlyNavDirections(R.id.next_select_branch)

    fun nextMoreInfo(moreInformation: MoreInformation): NavDirections =
        NextMoreInfo(moreInformation)

    /**
     * Because of the defaults, callers can pass just the two required values by name. For example,
     * nextAlert(documentAlertType = a, missingDocumentType = b) gives a null summary, a null
     * beneficiary and a documentName of 0.
     */
    fun nextAlert(
      missingDocumentSummary: MissingDocumentSummary? = null,
      documentAlertType: DocumentAlertType,
      missingDocumentType: MissingDocumentType,
      missingDocumentBeneficiary: MissingDocumentBeneficiary? = null,
      documentName: Int = 0
    ): NavDirections = NextAlert(
      missingDocumentSummary, documentAlertType, missingDocumentType,
          missingDocumentBeneficiary, documentName)
  }
}
