package com.zalvotor.android.individual.common.picker.result

import android.app.Activity
import android.net.Uri
import android.os.Parcelable
import android.view.View
import java.io.File
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PickerResult(
    val file: File?,
    val uri: Uri?,
    val name: String?,
    val sizeInKiloByte: Double,
    val sizeToDisplay: String,
    val path: String?,
    val fileTypeInfo: FileTypeInfo?
) : Parcelable {
    /**
     * The preview uses only path and fileTypeInfo, and displayAttachment is called even when view
     * is null.
     */
    fun display(activity: Activity, view: View?, previewTitle: String = "") {
        view.displayAttachment(fragmentActivity = activity, path = path, fileTypeInfo = fileTypeInfo, previewTitle = previewTitle)
    }
}
