/*
 * Parcelable value holding an attachment's file name, content string and type.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Attachment(val fileName:String,val content:String,val type:String):Parcelable{


}
