/*
 * Parcelable wrapper of DeliveryDocument items plus a separately supplied count.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocumentDeliveryListModel(val count: Int, val documents: List<DeliveryDocument>) : Parcelable
