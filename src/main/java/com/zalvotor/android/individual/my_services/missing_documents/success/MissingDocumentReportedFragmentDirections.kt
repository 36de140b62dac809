/*
 * Builds the navigation action to the replace-documents destination together with its argument
 * bundle. The only public entry point is the companion factory nextReplaceDocuments, which returns
 * the private NextReplaceDocuments class as a NavDirections. The navigation component reads
 * actionId and arguments from it. The arguments getter fills a new Bundle each time it is read.
 * equals, hashCode and toString cover all five fields, so two directions built from equal values
 * count as equal.
 */
package com.zalvotor.android.individual.my_services.missing_documents.success

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R

import java.io.Serializable

class MissingDocumentReportedFragmentDirections private constructor() {
    private class NextReplaceDocuments(
          val isAnonymous: Boolean,

        val sector: Sector,
        val missingDocumentBeneficiary:
          MissingDocumentBeneficiary?,

        val serviceName: String,
        val missingDocumentSummary:
          MissingDocumentSummary?) : NavDirections {
    override val actionId: Int get() = R.id.next_replace_documents

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
            // Booleans and strings go straight into the bundle. Object values need the runtime
            // interface check.
            result.putBoolean("isAnonymous", this.isAnonymous)

            if (Parcelable::class.java.isAssignableFrom(Sector::class.java)) {
                result.putParcelable("sector", this.sector as Parcelable)
            } else
            if (Serializable::class.java.isAssignableFrom(Sector::class.java)) {
                result.putSerializable("sector", this.sector as Serializable)
            } else {
                throw UnsupportedOperationException(Sector::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null beneficiary is allowed. The nullable cast stores null under the key instead
            // of failing.
            if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
                result.putParcelable("missingDocumentBeneficiary", 
          this.missingDocumentBeneficiary as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(
          MissingDocumentBeneficiary::class.java)) {
                result.putSerializable("missingDocumentBeneficiary", 
          this.missingDocumentBeneficiary as Serializable?)
            } else {
                throw UnsupportedOperationException(
          MissingDocumentBeneficiary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putString("serviceName", this.serviceName)
            // The summary defaults to null. If its class implements neither interface, the key is
            // simply left out instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
                result.putParcelable("missingDocumentSummary", this.missingDocumentSummary as
                        Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)
        ) {
                result.putSerializable("missingDocumentSummary", this.missingDocumentSummary as
                        Serializable?)
            } else {
            }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects other NavDirections types and any subclass.
        if (other?.javaClass != javaClass) return false

        other as NextReplaceDocuments
        if (isAnonymous != other.isAnonymous) return false
        if (sector != other.sector) return false
        if (missingDocumentBeneficiary != other.missingDocumentBeneficiary) return false
        if (serviceName != other.serviceName) return false
        if (missingDocumentSummary != other.missingDocumentSummary) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts at 1 or 0 from the flag, then multiplies by 31 and adds each field's hash in
        // turn, with null fields adding 0. For example, true with every later hash at 0 gives 1,
        // 31, 961, 29791 and then 923521.
        var result = if (isAnonymous) 1 else 0
        result = 31 * result + (sector.hashCode())
        result = 31 * result + (missingDocumentBeneficiary?.hashCode() ?: 0)
        result = 31 * result + (serviceName.hashCode())
        result = 31 * result + (missingDocumentSummary?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
      return "NextReplaceDocuments(isAnonymous=$isAnonymous, sector=$sector, missingDocumentBeneficiary=$missingDocumentBeneficiary, serviceName=$serviceName, missingDocumentSummary=$missingDocumentSummary)"
    }
  }

  companion object {
    /**
     * Defaults are isAnonymous false, serviceName a single space and summary null. The sector and
     * beneficiary must be passed, though the beneficiary may be null.
     */
    fun nextReplaceDocuments(
      isAnonymous: Boolean = false,
      sector: Sector,
      missingDocumentBeneficiary: MissingDocumentBeneficiary?,
      serviceName: String = " ",
      missingDocumentSummary: MissingDocumentSummary? = null
  ): NavDirections =
            NextReplaceDocuments(isAnonymous, sector, missingDocumentBeneficiary, serviceName,
    missingDocumentSummary)
  }
}
