/*
 * Converts the picker's two required navigation arguments, a title string and a
 * SectorPickerViewModel.Type, to and from a Bundle under the keys "title" and "type". Reading
 * fails fast with an exception when either argument is missing or null.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector.picker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SectorPickerFragmentArgs(
    val title: String,
    val type: SectorPickerViewModel.Type
) : NavArgs {
    /**
     * The type is stored as Parcelable if Type implements it, otherwise as Serializable. If it is
     * neither, the method throws, because a Bundle cannot hold the value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(SectorPickerViewModel.Type::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SectorPickerViewModel.Type::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(SectorPickerViewModel.Type::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SectorPickerFragmentArgs {
            // Set first so that a Parcelable or Serializable type can be rebuilt with the app's
            // classes.
            bundle.setClassLoader(SectorPickerFragmentArgs::class.java.classLoader)
            val __title : String
            // A missing key and a null value both raise IllegalArgumentException, since title is
            // non-null.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                        ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __type : SectorPickerViewModel.Type?
            if (bundle.containsKey("type")) {
                // Uses the same capability check as toBundle, then reads the value back and casts
                // it; a stored null is rejected just below.
                if (Parcelable::class.java.isAssignableFrom(SectorPickerViewModel.Type::class.java) ||
                        Serializable::class.java.isAssignableFrom(SectorPickerViewModel.Type::class.java)) {
                    __type = bundle.get("type") as SectorPickerViewModel.Type?
                } else {
                    throw UnsupportedOperationException(SectorPickerViewModel.Type::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Both values are guaranteed non-null here, because every other path threw.
            return SectorPickerFragmentArgs(__title, __type)
        }
    }
}
