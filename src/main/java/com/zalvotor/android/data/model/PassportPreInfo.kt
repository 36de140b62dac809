/*
 * Carries an optional passport image as raw bytes; it is not Parcelable.
 */
package com.zalvotor.android.data.model

class PassportPreInfo(
    val passportImage: ByteArray?
)
