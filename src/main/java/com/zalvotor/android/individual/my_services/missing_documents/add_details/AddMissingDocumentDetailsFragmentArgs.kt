/*
 * Carries one MissingDocumentData value into a navigation destination and reads it back out.
 * toBundle stores it in a Bundle under the key "missingDocumentData", and fromBundle reads that
 * same key and rebuilds the args object, so the key string must stay identical in both places.
 * Both methods check the declared class at runtime and prefer Parcelable storage over
 * Serializable. When the class implements neither interface, they throw
 * UnsupportedOperationException.
 */
package com.zalvotor.android.individual.my_services.missing_documents.add_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddMissingDocumentDetailsFragmentArgs(
    val missingDocumentData: com.zalvotor.android.data.model.MissingDocumentData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so every call takes the
        // same branch.
        if (Parcelable::class.java.isAssignableFrom(com.zalvotor.android.data.model.MissingDocumentData::class.java)) {
            result.putParcelable("missingDocumentData", this.missingDocumentData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.zalvotor.android.data.model.MissingDocumentData::class.java)) {
            result.putSerializable(
                "missingDocumentData",
                this.missingDocumentData as Serializable
            )
        } else {
            // This is reached only when MissingDocumentData implements neither Parcelable nor
            // Serializable.
            throw UnsupportedOperationException(com.zalvotor.android.data.model.MissingDocumentData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddMissingDocumentDetailsFragmentArgs {
            // The loader is set before any read so that the Bundle can unmarshal the app's own
            // model class.
            bundle.classLoader = AddMissingDocumentDetailsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("missingDocumentData")) {
                if (Parcelable::class.java.isAssignableFrom(com.zalvotor.android.data.model.MissingDocumentData::class.java) ||
                    Serializable::class.java.isAssignableFrom(com.zalvotor.android.data.model.MissingDocumentData::class.java)) {
                    // A key that is present but holds null is rejected like a missing key, because
                    // the property is non-null.
                    val missingDocumentData =
                        bundle.get("missingDocumentData") as com.zalvotor.android.data.model.MissingDocumentData?
                            ?: throw IllegalArgumentException("Argument \"missingDocumentData\" is marked as " +
                                    "non-null but was passed a null value.")
                    return AddMissingDocumentDetailsFragmentArgs(missingDocumentData)
                } else {
                    throw UnsupportedOperationException(com.zalvotor.android.data.model.MissingDocumentData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key fails at once, since there is no default value to fall back on.
                throw IllegalArgumentException("Required argument \"missingDocumentData\" is missing and does" +
                        " not have an android:defaultValue")
            }
        }
    }
}
