/*
 * Holds the arguments for creating an appointment and converts them to and from an Android Bundle
 * keyed by each property's name. toBundle writes each object argument as Parcelable or
 * Serializable, depending on which interface its declared class implements, checked at run time
 * through reflection. fromBundle reads the same keys back. Optional arguments fall back to their
 * defaults when their key is absent. A missing required key, or a null in a non-null argument,
 * throws IllegalArgumentException. The key strings must match in both directions.
 */
package com.zalvotor.android.individual.gov.appointment.create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.repository.appointment.Sector
import java.io.Serializable

/**
 * missingDocumentBeneficiary has no default and is required by fromBundle, sector is non-null, and
 * serviceName defaults to a single space.
 */
data class CreateAppointmentActivityArgs(
    val missingDocumentSummary: MissingDocumentSummary? = null,
    val missingDocumentBeneficiary: MissingDocumentBeneficiary?,
    val sector: Sector,
    val isAnonymous: Boolean = false,
    val serviceName: String = "\u0020"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class rather than the value, so a null summary is still
        // written under its key, as null.
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
            result.putParcelable("missingDocumentSummary", this.missingDocumentSummary as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MissingDocumentSummary::class.java)) {
            result.putSerializable("missingDocumentSummary", this.missingDocumentSummary as Serializable?)
        }

        // If the summary's class implemented neither interface, its key would just be left out and
        // read back as null, whereas for the beneficiary that case throws.
        if (Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
            result.putParcelable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java)) {
            result.putSerializable("missingDocumentBeneficiary", this.missingDocumentBeneficiary as Serializable?)
        } else {
            throw UnsupportedOperationException(
                MissingDocumentBeneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        if (Parcelable::class.java.isAssignableFrom(Sector::class.java)) {
            // The non-null cast holds because sector is declared non-null.
            result.putParcelable("sector", this.sector as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sector::class.java)) {
            result.putSerializable("sector", this.sector as Serializable)
        } else {
            throw UnsupportedOperationException(Sector::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Booleans and strings need no type check and are written directly.
        result.putBoolean("isAnonymous", this.isAnonymous)
        result.putString("serviceName", this.serviceName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAppointmentActivityArgs {
            // The class loader is set so that custom Parcelable or Serializable classes stored in
            // the bundle can be instantiated when read.
            bundle.classLoader = CreateAppointmentActivityArgs::class.java.classLoader
            val missingDocumentSummary: MissingDocumentSummary?
            if (bundle.containsKey("missingDocumentSummary")) {
                if (!Parcelable::class.java.isAssignableFrom(MissingDocumentSummary::class.java) && !Serializable::class.java.isAssignableFrom(
                        MissingDocumentSummary::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        MissingDocumentSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A stored null reads back as null, and an absent key also gives null, which
                // matches the constructor default.
                missingDocumentSummary = bundle.get("missingDocumentSummary") as MissingDocumentSummary?
            } else {
                missingDocumentSummary = null
            }

            val missingDocumentBeneficiary: MissingDocumentBeneficiary?
            if (bundle.containsKey("missingDocumentBeneficiary")) {
                if (!Parcelable::class.java.isAssignableFrom(MissingDocumentBeneficiary::class.java) && !Serializable::class.java.isAssignableFrom(
                        MissingDocumentBeneficiary::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        MissingDocumentBeneficiary::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                missingDocumentBeneficiary = bundle["missingDocumentBeneficiary"] as MissingDocumentBeneficiary?
            } else {
                // The beneficiary is nullable but still required: the key must exist, though its
                // value may be null.
                throw IllegalArgumentException("Required argument \"missingDocumentBeneficiary\" is missing and does not have an android:defaultValue")
            }

            val sector: Sector
            if (bundle.containsKey("sector")) {
                if (!Parcelable::class.java.isAssignableFrom(Sector::class.java) && !Serializable::class.java.isAssignableFrom(
                        Sector::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Sector::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // Both a missing key and a stored null fail here, since sector is non-null.
                sector = bundle["sector"] as Sector?
                    ?: throw IllegalArgumentException("Argument \"sector\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"sector\" is missing and does not have an android:defaultValue")
            }

            // getBoolean would already return false for an absent key, and the explicit check
            // restates the declared default.
            val isAnonymous = if (bundle.containsKey("isAnonymous")) bundle.getBoolean("isAnonymous") else false
            val serviceName: String
            if (bundle.containsKey("serviceName")) {
                // A present key holding null is rejected rather than replaced by the default
                // space.
                serviceName = bundle.getString("serviceName") ?: throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
            } else {
                serviceName = "\u0020"
            }

            // The arguments are passed by position, so their order must match the constructor's
            // parameter order.
            return CreateAppointmentActivityArgs(missingDocumentSummary, missingDocumentBeneficiary, sector, isAnonymous, serviceName)
        }
    }
}
