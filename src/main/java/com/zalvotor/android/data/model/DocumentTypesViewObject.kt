/*
 * Parcelable selectable list item pairing an id, document type and title, with a mutable selection
 * flag that starts false.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocumentTypesViewObject(val id: String,
                                   val type: TravelPermitDocumentType,
                                   val title: String,
                                   var isSelected: Boolean = false) : Parcelable
