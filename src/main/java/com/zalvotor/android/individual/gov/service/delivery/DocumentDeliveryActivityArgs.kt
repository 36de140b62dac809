/*
 * Navigation arguments for the document delivery screen, converted to and from a Bundle under
 * fixed string keys. toBundle writes all four fields, and fromBundle reads them back. fromBundle
 * throws IllegalArgumentException when a required key is missing or a non-null field holds null.
 * beneficiaryType is stored as a Parcelable or a Serializable, depending on which of the two
 * BeneficiaryType implements.
 */
package com.zalvotor.android.individual.gov.service.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.BeneficiaryType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class DocumentDeliveryActivityArgs(
    val beneficiaryType: BeneficiaryType,
    val serviceName: String = " ",
    val personId: String?,
    val deliveryDocumentId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage form is chosen by a runtime class check. A type that implements neither
        // interface makes this throw UnsupportedOperationException instead of writing an
        // incomplete bundle.
        if (Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
            result.putParcelable("beneficiaryType", this.beneficiaryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BeneficiaryType::class.java)) {
            result.putSerializable("beneficiaryType", this.beneficiaryType as Serializable)
        } else {
            throw UnsupportedOperationException(BeneficiaryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("serviceName", this.serviceName)
        // These values may be null, but the key is still written, which matters because fromBundle
        // requires both keys to be present.
        result.putString("personId", this.personId)
        result.putString("deliveryDocumentId", this.deliveryDocumentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentDeliveryActivityArgs {
            // Setting the class loader lets the Parcelable or Serializable beneficiaryType be
            // rebuilt with the app's classes.
            bundle.classLoader = DocumentDeliveryActivityArgs::class.java.classLoader
            if (!bundle.containsKey("beneficiaryType")) {
                throw IllegalArgumentException("Required argument \"beneficiaryType\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(BeneficiaryType::class.java) && !Serializable::class.java.isAssignableFrom(
                    BeneficiaryType::class.java
                )
            ) {
                throw UnsupportedOperationException(BeneficiaryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The value is read untyped and then cast. A null value throws
                // IllegalArgumentException, and a value of an unrelated type would fail the cast.
                val beneficiaryType =
                    bundle["beneficiaryType"] as BeneficiaryType? ?: throw IllegalArgumentException("Argument \"beneficiaryType\" is marked as non-null but was passed a null value.")
                // serviceName is the only optional key. If the key is absent the default is used,
                // but if it is present with a null value the call throws.
                val serviceName: String = if (bundle.containsKey("serviceName")) {
                    bundle.getString("serviceName")
                        ?: throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
                } else {
                    " "
                }
                // The key must exist even though its value may be null. A bundle from toBundle
                // with personId = null passes this check and yields a null personId.
                if (!bundle.containsKey("personId")) {
                    throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
                } else {
                    val personId = bundle.getString("personId")
                    if (!bundle.containsKey("deliveryDocumentId")) {
                        throw IllegalArgumentException("Required argument \"deliveryDocumentId\" is missing and does not have an android:defaultValue")
                    } else {
                        val deliveryDocumentId = bundle.getString("deliveryDocumentId")
                        return DocumentDeliveryActivityArgs(beneficiaryType, serviceName, personId, deliveryDocumentId)
                    }
                }
            }
        }
    }
}
