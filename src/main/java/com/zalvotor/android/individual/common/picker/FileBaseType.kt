/*
 * Top-level MIME type prefixes for images, videos and application files, each ending in a slash.
 */
package com.zalvotor.android.individual.common.picker

class FileBaseType {

    companion object {
        const val IMAGE = "image/"
        const val VIDEO = "video/"
        const val FILE = "application/"
    }
}
