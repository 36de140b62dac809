/*
 * Parcelable Image that loads the user photo from PhotoRemote, with the authoriser placeholder.
 */
package com.zalvotor.android.individual

import com.zenrenex.data.PhotoRemote
import com.zenrenex.data.model.Image
import com.zenrenex.data.model.Outcome

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileImage(val userId: String) : Image() {

    /**
     * userId is not passed, so every ProfileImage makes the same getUserPhoto call.
     */
    override suspend fun getCall(remote: PhotoRemote): Outcome<ByteArray>? = remote.getUserPhoto()

    override val placeholder: Int
        get() = R.drawable.ic_authoriser
}
