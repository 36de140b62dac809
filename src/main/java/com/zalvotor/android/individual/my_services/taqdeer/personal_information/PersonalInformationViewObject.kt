/*
 * A parcelable snapshot of the finished form that goes to the review step. The applicant getters
 * read the beneficiary object on every call, so they show its current state. updateAge changes
 * that same object, which every copy of this data class shares. display ignores the instance's own
 * file fields and passes its arguments through to displayAttachment.
 */
package com.zalvotor.android.individual.my_services.taqdeer.personal_information

import android.app.Activity
import android.os.Parcelable
import android.view.View
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.individual.common.picker.result.FileTypeInfo
import com.zalvotor.android.individual.common.picker.result.displayAttachment
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PersonalInformationViewObject(
    val filePath: String,
    val fileTypeInfo: FileTypeInfo,
    val fileSize: Double,
    val region: LookupItem,
    val city: LookupItem,
    val address: String,
    val phone: String,
    val beneficiaryViewObject: AddAuthorizedPersonViewObject
) : Parcelable {

    val applicantId: Id
        get() = beneficiaryViewObject.authorizedPersonId
    val applicantName: String
        get() = beneficiaryViewObject.authorizedPersonName
    val applicantAge: String
        get() = beneficiaryViewObject.age
    val samisId: String
        get() = beneficiaryViewObject.samisIdentityId

    fun display(view: View, activity: Activity, path: String, fileTypeInfo: FileTypeInfo, previewTitle: String = "") {
        displayAttachment(view, activity, path, fileTypeInfo, previewTitle)
    }

    /**
     * Stored as a string, because the age field on the beneficiary holds text.
     */
    fun updateAge(age: Int) {
        this.beneficiaryViewObject.age = age.toString()
    }

}
