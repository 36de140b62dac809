/*
 * Declares suspend fetches of raw photo bytes for an employee or the user.
 */
package com.zenrenex.data

import com.zenrenex.data.model.Outcome

interface PhotoRemote {
    suspend fun getEmployeePhoto(photoId: String): Outcome<ByteArray>
    suspend fun getUserPhoto(): Outcome<ByteArray>
}
