/*
 * Builds the two navigation actions that leave the sector selection screen. NextSelect carries a
 * title string and a picker Type under the action R.id.next_select, while Next carries the
 * gathered SectorVisitDetails under R.id.next. The companion factories return them typed as plain
 * NavDirections, and each arguments getter builds a fresh Bundle on every read.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvotor.android.data.model.SectorVisitDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector.picker.SectorPickerViewModel.Type
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in; the outer class
 * itself is never instantiated.
 */
class SelectSectorFragmentDirections private constructor() {
    data class NextSelect(
        val title: String,
        val type: Type
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_select

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            // Type is tested as Parcelable first and then as Serializable; if Type is an enum it
            // lands in the Serializable branch, because every Java enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(Type::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    data class Next(
        val sectorVisitDetails: SectorVisitDetails
    ) : NavDirections {
        override val actionId: Int get() = R.id.next

        override val arguments: Bundle get() {
            val result = Bundle()
            // The key "sectorVisitDetails" is the name the receiving destination has to look up to
            // rebuild the value.
            if (Parcelable::class.java.isAssignableFrom(SectorVisitDetails::class.java)) {
                result.putParcelable("sectorVisitDetails", this.sectorVisitDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SectorVisitDetails::class.java)) {
                result.putSerializable("sectorVisitDetails", this.sectorVisitDetails as Serializable)
            } else {
                throw UnsupportedOperationException(SectorVisitDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun nextSelect(title: String, type: Type): NavDirections = NextSelect(title, type)

        fun next(sectorVisitDetails: SectorVisitDetails): NavDirections =
                Next(sectorVisitDetails)
    }
}
