/*
 * MIME type filters for picking content; IMAGE_AND_PDF puts two types into one string separated by
 * a pipe.
 */
package com.zalvotor.android.individual.common.picker

class FileMimeType {

    companion object {
        const val IMAGE = "image/*"
        const val VIDEO = "video/*"
        const val PDF = "application/pdf"
        const val IMAGE_AND_PDF = "image/*|application/pdf"
        const val ALL_FILES = "*/*"
    }
}
