/*
 * City choice exposed through the AppointmentLocation contract for the location steps.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import com.zenrenex.data.model.LocalizedValue
import java.util.Objects
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointmentCity(
    val cityId:String?,
    val city: LocalizedValue
) : AppointmentLocation(),Parcelable {
    override fun id(): String {
        // A null or blank cityId falls back to the English city name. If that name is also null,
        // requireNonNull throws with the given message.
        return if (cityId.isNullOrBlank()) {
            Objects.requireNonNull<String>(city.valueEn,"Please make sure the city name exists")
        } else {
            this.cityId
        }
    }

    override fun name(): LocalizedValue {
        return city
    }


}
