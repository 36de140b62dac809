/*
 * Holds an image as either a file path or raw bytes, both null by default.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.review

data class ImageSource(
        val filePath: String? = null,
        val byteArray: ByteArray? = null
)
