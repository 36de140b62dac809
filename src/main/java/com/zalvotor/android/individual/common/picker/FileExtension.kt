/*
 * File name extensions, with the leading dot, for JPEG images and MP4 videos.
 */
package com.zalvotor.android.individual.common.picker

class FileExtension {

    companion object {
        const val JPG = ".jpg"
        const val MP4 = ".mp4"
    }
}
