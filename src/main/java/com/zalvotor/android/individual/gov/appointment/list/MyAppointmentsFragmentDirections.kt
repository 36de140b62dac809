/*
 * Builds the four navigation actions that lead away from the appointment list, for use with
 * androidx Navigation. Each companion factory wraps its arguments in a private data class
 * implementing NavDirections. That class pairs a fixed action id with a Bundle built from the
 * stored values each time `arguments` is read. Because they are data classes, two actions with
 * equal arguments compare equal.
 */
package com.zalvotor.android.individual.gov.appointment.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factories.
 */
class MyAppointmentsFragmentDirections private constructor() {
  private data class NextCreateAppointment(
    public val missingDocumentSummary: MissingDocumentSummary?,
    public val missingDocumentBeneficiary: MissingDocumentBeneficiary?,
    public val sector: Sector,
    public val isAnonymous: Boolean,
    public val serviceName: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.next_create_appointment

    public override val arguments: Bundle
      /**
       * The casts are guarded at run time by the `isAssignableFrom` checks, so the cast warning is
       * suppressed.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The branch is chosen by the declared class, not the runtime value, so a null summary is
        // stored as a null Parcelable or Serializable under the key. If a class implements both
        // interfaces, Parcelable is checked first and wins.
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
          result.putParcelable("missingDocumentSummary",
              this.missingDocumentSummary as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
          result.putSerializable("missingDocumentSummary",
              this.missingDocumentSummary as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
          result.putParcelable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
          result.putSerializable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as
              Serializable?)
        } else {
          // This is thrown only when `arguments` is read, not when the action is created by the
          // factory.
          throw UnsupportedOperationException(MissingDocumentBeneficiary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Sector::class.java)) {
          // `sector` is non-null, so the cast here is to a non-null Parcelable, unlike the
          // nullable casts above.
          result.putParcelable("sector", this.sector as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sector::class.java)) {
          result.putSerializable("sector", this.sector as Serializable)
        } else {
          throw UnsupportedOperationException(Sector::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isAnonymous", this.isAnonymous)
        result.putString("serviceName", this.serviceName)
        return result
      }
  }

  /**
   * The default `serviceName` is a one-space string, not an empty one; the same default appears in
   * the prison factories below.
   */
  private data class NextCreatePrisonAppointment(
    public val serviceName: String = " "
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.next_create_prison_appointment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serviceName", this.serviceName)
        return result
      }
  }

  private data class NextViewAppointment(
    public val appointmentSummary: AppointmentSummary,
    public val requestCode: Int,
    public val isAnonymous: Boolean
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.next_view_appointment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        // `requestCode` travels as a plain int, with no check on its range.
        result.putInt("requestCode", this.requestCode)
        result.putBoolean("isAnonymous", this.isAnonymous)
        return result
      }
  }

  private data class NextViewPrisonAppointment(
    public val prisonerId: String = " ",
    public val appointmentId: String = " "
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.next_view_prison_appointment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("prisonerId", this.prisonerId)
        result.putString("appointmentId", this.appointmentId)
        return result
      }
  }

  companion object {
    /**
     * `missingDocumentBeneficiary` is nullable but has no default, so callers must pass it
     * explicitly, even when it is null. Because the first parameter has a default, callers usually
     * pass later arguments by name, for example `nextCreateAppointment(missingDocumentBeneficiary
     * = null, sector = s)`.
     */
    public fun nextCreateAppointment(
      missingDocumentSummary: MissingDocumentSummary? = null,
      missingDocumentBeneficiary: MissingDocumentBeneficiary?,
      sector: Sector,
      isAnonymous: Boolean = false,
      serviceName: String = " "
    ): NavDirections = NextCreateAppointment(missingDocumentSummary, missingDocumentBeneficiary,
        sector, isAnonymous, serviceName)

    /**
     * With no argument, the bundle carries `serviceName` as the one-space default.
     */
    public fun nextCreatePrisonAppointment(serviceName: String = " "): NavDirections =
        NextCreatePrisonAppointment(serviceName)

    /**
     * All three parameters are required; none has a default.
     */
    public fun nextViewAppointment(
      appointmentSummary: AppointmentSummary,
      requestCode: Int,
      isAnonymous: Boolean
    ): NavDirections = NextViewAppointment(appointmentSummary, requestCode, isAnonymous)

    /**
     * Either id left out is sent as the one-space default, for example
     * `nextViewPrisonAppointment(appointmentId = "7")` sends prisonerId " ".
     */
    public fun nextViewPrisonAppointment(prisonerId: String = " ", appointmentId: String = " "):
        NavDirections = NextViewPrisonAppointment(prisonerId, appointmentId)
  }
}
