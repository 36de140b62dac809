/*
 * Base for parcelable images: a placeholder Int and a suspend fetch through PhotoRemote.
 */
package com.zenrenex.data.model

import android.os.Parcelable
import com.zenrenex.data.PhotoRemote

abstract class Image : Parcelable {
    abstract val placeholder: Int
    abstract suspend fun getCall(remote: PhotoRemote): Outcome<ByteArray>?
}
