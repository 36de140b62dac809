/*
 * Holds the personal information and the selected service ids as one Parcelable value, so both can
 * travel together to the next step.
 */
package com.zalvotor.android.individual.my_services.taqdeer.service

import android.os.Parcelable

import com.zalvotor.android.individual.my_services.taqdeer.personal_information.PersonalInformationViewObject

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectServicesViewObject(
    val personalInformationViewObject: PersonalInformationViewObject,
    val services: List<String>
) : Parcelable {
    /**
     * Prints the services list under the label items, so log output uses that name instead of the
     * property name.
     */
    override fun toString(): String =
        "SelectServicesViewObject(personalInformationViewObject=$personalInformationViewObject, items=$services)"
}
