/*
 * Receives the outcome of compressSingleListener: the compressed file with its type info, or a
 * failure with no detail.
 */
package com.zalvotor.android.individual.common.picker.compression

import com.zalvotor.android.individual.common.picker.result.FileTypeInfo
import java.io.File

interface ImageCompressorListener {

    fun onCompressionSuccess(file: File, fileTypeInfo:FileTypeInfo)
    fun onCompressionFailure()

}
