/*
 * Wraps a list of EService so it acts as a List and is parcelled as a count followed by each
 * element, read back in the same order.
 */
package com.zalvotor.android.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class EServices(
        private val list: List<EService>
) : List<EService> by list, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size must precede elements; createFromParcel loops exactly this many times.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EServices> {
        override fun createFromParcel(parcel: Parcel): EServices {
            var size = parcel.readInt()
            val list = ArrayList<EService>(size)
            while (size != 0) {
                // Uses the generated EService creator, matching the per-element writes above.
                list.add(parcelableCreator<EService>().createFromParcel(parcel))
                size--
            }
            return EServices(list)
        }

        override fun newArray(size: Int): Array<EServices?> {
            return arrayOfNulls(size)
        }
    }
}
