/*
 * Packs a visit visa and a border id into an Android Bundle and rebuilds them from one, so the
 * pair can be passed as navigation arguments. toBundle writes both values under fixed keys, and
 * fromBundle reads them back under the same keys. Both keys must be present, though their values
 * may be null.
 */
package com.zalvotor.android.individual.my_services.visit_visas.extend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvotor.android.data.model.VisitVisa
import java.io.Serializable

/**
 * Navigation SafeArgs
 */
data class ExtendVisitVisaActivityArgs(val visitVisa: VisitVisa?, val borderId: String?) :
    NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class rather than on the value, so a null visitVisa still takes
        // the matching branch and is stored as null.
        if (Parcelable::class.java.isAssignableFrom(VisitVisa::class.java)) {
            result.putParcelable("visitVisa", this.visitVisa as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VisitVisa::class.java)) {
            result.putSerializable("visitVisa", this.visitVisa as Serializable?)
        } else {
            throw UnsupportedOperationException(VisitVisa::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("borderId", this.borderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExtendVisitVisaActivityArgs {
            // The class loader is set before any read so the Bundle can unparcel VisitVisa with
            // this app's classes.
            bundle.classLoader = ExtendVisitVisaActivityArgs::class.java.classLoader
            val __visitVisa : VisitVisa?
            if (bundle.containsKey("visitVisa")) {
                if (Parcelable::class.java.isAssignableFrom(VisitVisa::class.java) || Serializable::class.java.isAssignableFrom(VisitVisa::class.java)) {
                    // bundle.get returns the stored object whether it was put as Parcelable or
                    // Serializable, and the nullable cast lets a stored null through.
                    __visitVisa = bundle.get("visitVisa") as VisitVisa?
                } else {
                    throw UnsupportedOperationException(VisitVisa::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only a missing key fails; toBundle always writes both keys, so a Bundle it built
                // passes even with null fields.
                throw IllegalArgumentException("Required argument \"visitVisa\" is missing and does not have an android:defaultValue")
            }

            val __borderId : String?
            if (bundle.containsKey("borderId")) {
                __borderId = bundle.getString("borderId")
            } else {
                throw IllegalArgumentException("Required argument \"borderId\" is missing and does not have an android:defaultValue")
            }

            return ExtendVisitVisaActivityArgs(__visitVisa, __borderId)
        }
    }
}
