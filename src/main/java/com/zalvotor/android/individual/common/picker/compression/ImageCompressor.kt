/*
 * Copies an image picked through a content URI into a temporary file, then has Luban compress that
 * copy into the activity's files directory. compressSingleListener runs the flow: copy first, stop
 * early if there is no copy, otherwise start compression. The compression callbacks map onto the
 * listener's success and failure methods.
 */
package com.zalvotor.android.individual.common.picker.compression

import android.app.Activity
import android.net.Uri
import com.zalvotor.android.individual.common.picker.result.FileTypeInfo
import com.zalvotor.android.individual.common.picker.util.PickerUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnCompressListener

/**
 * Returns the temp file even when the uri can't be opened, so it may be empty; null when the temp
 * file can't be created or copying throws.
 */
private fun copyUriToTempFile(activity: Activity, uri: Uri, fileTypeInfo: FileTypeInfo): File? {
    val tempFile = PickerUtil.createTemporaryFile(activity, ".${fileTypeInfo.extension}")
    val inputStream = activity.contentResolver.openInputStream(uri)
    inputStream?.let { input ->
        if (tempFile == null) input.close()
        tempFile?.let { temp ->
            var output: OutputStream? = null
            try {
                output = FileOutputStream(temp)
                val buffer = ByteArray(1024)
                var len: Int
                // The also call stores each read count in len; read returns -1 at end of stream,
                // which ends the loop.
                while (input.read(buffer).also { len = it } > 0) {
                    output.write(buffer, 0, len)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    output?.close()
                } catch (ce: IOException) {
                    ce.printStackTrace()
                }
                // The partial copy is deleted and null is returned, so the caller never gets a
                // half-written file.
                temp.delete()
                return null
            } finally {
                try {
                    output?.close()
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
    return tempFile
}

fun compressSingleListener(
    activity: Activity,
    uri: Uri,
    listener: ImageCompressorListener,
    fileTypeInfo: FileTypeInfo
) {
    val file = copyUriToTempFile(activity, uri, fileTypeInfo)
    // Only a missing copy fails here; an empty copy from an unopenable URI still goes on to Luban.
    if (file == null) {
        listener.onCompressionFailure()
        return
    }
    Luban.compress(file, activity.filesDir)
        .putGear(4)
        .setMaxSize(1024)
        .launch(object : OnCompressListener {
            override fun onStart() {

            }

            // This file is Luban's output, not the temporary copy; it is sent on together with the
            // original type info.
            override fun onSuccess(file: File) {
                listener.onCompressionSuccess(file, fileTypeInfo)
            }

            override fun onError(e: Throwable) {
                listener.onCompressionFailure()
            }
        })
}
