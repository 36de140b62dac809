/*
 * Describes the single navigation action that leads from the alert screen to reporting missing
 * documents. The companion factory builds a NextReportMissingDocuments. Its actionId names the
 * action resource, and its arguments getter packs the fields into a Bundle under keys that the
 * destination must read by the same names. Only the beneficiary is required; the data, the person
 * and the service name are nullable or have defaults.
 */
package com.zalvotor.android.individual.my_services.missing_documents.alert

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * The private constructor leaves the outer class as a holder only; callers reach the action
 * through the companion factory.
 */
class MissingDocumentsAlertFragmentDirections private constructor() {
  data class NextReportMissingDocuments(
    val missingDocumentData: MissingDocumentData? = null,
    val person: PersonDetails? = null,
    val missingDocumentBeneficiary: MissingDocumentBeneficiary,
    val serviceName: String = " "
  ) : NavDirections {
    override val actionId: Int = R.id.next_report_missing_documents

    /**
     * A new Bundle is built on every access rather than cached, reflecting the current field
     * values each time.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // For the nullable fields, a type that supports neither interface is simply left out of
        // the bundle, with no error.
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
          result.putParcelable("missingDocumentData", this.missingDocumentData)
        } else if (Serializable::class.java.isAssignableFrom(MissingDocumentData::class.java)) {
          result.putSerializable("missingDocumentData", this.missingDocumentData as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(PersonDetails::class.java)) {
          result.putParcelable("person", this.person)
        } else if (Serializable::class.java.isAssignableFrom(PersonDetails::class.java)) {
          result.putSerializable("person", this.person as Serializable?)
        }
        // Unlike the nullable fields, the required beneficiary throws when its type supports
        // neither interface, instead of being dropped.
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
          result.putParcelable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
          result.putSerializable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as
              Serializable)
        } else {
          throw UnsupportedOperationException(MissingDocumentBeneficiary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // serviceName defaults to a single space, not an empty string, and it is always written.
        result.putString("serviceName", this.serviceName)
        return result
      }
  }

  companion object {
    /**
     * The result is typed as NavDirections so callers can pass it straight to navigation; the
     * parameter defaults mirror those of the data class.
     */
    fun nextReportMissingDocuments(
      missingDocumentData: MissingDocumentData? = null,
      person: PersonDetails? = null,
      missingDocumentBeneficiary: MissingDocumentBeneficiary,
      serviceName: String = " "
    ): NavDirections =
        NextReportMissingDocuments(missingDocumentData, person, missingDocumentBeneficiary, serviceName)
  }
}
