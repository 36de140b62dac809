/*
 * Describes the two navigation actions out of the appointments screen, each as a data class that
 * pairs a fixed action id with a Bundle of its arguments. The companion factory methods only
 * construct these classes, and the Bundle is rebuilt each time arguments is read. Object arguments
 * are stored as Parcelable or Serializable depending on their class at runtime. A type that is
 * neither makes arguments throw UnsupportedOperationException, except missingDocumentSummary,
 * which is skipped. Bundle keys match the constructor parameter names, and the receiving side has
 * to read the same key strings.
 */
package com.zalvotor.android.individual.login.public_service.appointment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import java.io.Serializable

class PublicServiceAppointmentsFragmentDirections private constructor() {
    /**
     * missingDocumentBeneficiary is nullable but has no default, so callers must pass it
     * explicitly, even when it is null.
     */
    data class NextCreateAppointment(
            val missingDocumentSummary: MissingDocumentSummary? = null,
            val missingDocumentBeneficiary: MissingDocumentBeneficiary?,
            val sector: Sector,
            val isAnonymous: Boolean = false,
            val serviceName: String = " "
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.next_create_appointment

        /**
         * The suppression covers the casts below, which the compiler cannot tie to Parcelable or
         * Serializable; the isAssignableFrom checks guard them at runtime instead.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The summary is optional: it is simply left out if its type is neither Parcelable nor Serializable
                if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
                    // A null summary is still written under its key, so the key exists even when
                    // no summary was given.
                    result.putParcelable("missingDocumentSummary", this.missingDocumentSummary as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
                    result.putSerializable("missingDocumentSummary", this.missingDocumentSummary as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
                    result.putParcelable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
                    result.putSerializable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as Serializable?)
                } else {
                    throw UnsupportedOperationException(MissingDocumentBeneficiary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // sector is non-null, so it is cast without the nullable marker.
                if (Parcelable::class.java.isAssignableFrom(Sector::class.java)) {
                    result.putParcelable("sector", this.sector as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Sector::class.java)) {
                    result.putSerializable("sector", this.sector as Serializable)
                } else {
                    throw UnsupportedOperationException(Sector::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Primitive and string arguments are always written, defaults included, so these
                // keys are never missing for the receiver.
                result.putBoolean("isAnonymous", this.isAnonymous)
                result.putString("serviceName", this.serviceName)
                return result
            }
    }

    data class NextViewAppointment(
            val appointmentSummary: AppointmentSummary,
            val requestCode: Int,
            val isAnonymous: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.next_view_appointment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AppointmentSummary::class.java)) {
                    result.putParcelable("appointmentSummary", this.appointmentSummary as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppointmentSummary::class.java)) {
                    result.putSerializable("appointmentSummary", this.appointmentSummary as Serializable)
                } else {
                    throw UnsupportedOperationException(AppointmentSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Any Int, including zero or a negative value, is stored unchanged.
                result.putInt("requestCode", this.requestCode)
                result.putBoolean("isAnonymous", this.isAnonymous)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers depend only on the action id and the
         * arguments. For example, nextCreateAppointment(missingDocumentBeneficiary = null, sector
         * = s) yields a bundle with sector s, isAnonymous false and serviceName at its default. It
         * also holds a null beneficiary, plus a null summary if that type is storable.
         */
        fun nextCreateAppointment(
                missingDocumentSummary: MissingDocumentSummary? = null,
                missingDocumentBeneficiary: MissingDocumentBeneficiary?,
                sector: Sector,
                isAnonymous: Boolean = false,
                serviceName: String = " "
        ): NavDirections = NextCreateAppointment(missingDocumentSummary, missingDocumentBeneficiary,
                sector, isAnonymous, serviceName)

        /**
         * For example, nextViewAppointment(summary, 7) gives action next_view_appointment and a
         * bundle holding summary, requestCode 7 and isAnonymous false.
         */
        fun nextViewAppointment(
                appointmentSummary: AppointmentSummary,
                requestCode: Int,
                isAnonymous: Boolean = false
        ): NavDirections = NextViewAppointment(appointmentSummary, requestCode, isAnonymous)
    }
}
