/*
 * Parcelable Image that loads a photo by id from the employee-photo endpoint of PhotoRemote. Until
 * it loads, it shows the authoriser placeholder.
 */
package com.zalvotor.android.individual

import com.zenrenex.data.PhotoRemote
import com.zenrenex.data.model.Image
import com.zenrenex.data.model.Outcome

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PersonImage(val photoId: String) : Image() {

    /**
     * An empty photo id returns null without any remote call.
     */
    override suspend fun getCall(remote: PhotoRemote): Outcome<ByteArray>? =
        if(photoId.isEmpty()) null else remote.getEmployeePhoto(photoId)

    override val placeholder: Int
        get() = R.drawable.ic_authoriser
}
