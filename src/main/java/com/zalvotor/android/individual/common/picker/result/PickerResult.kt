/*
 * Turns the uris returned by the picker into PickerResult records, and opens a chosen result for
 * viewing. For each uri, getPickerResult reads the display name, finds a local File, queries the
 * byte size, formats it as kilobytes or megabytes, and sorts the extension into a type prefix.
 * Later, display passes the stored path and type to displayAttachment, which either opens the
 * in-app image preview or hands the file to an outside viewer.
 */
package com.zalvotor.android.individual.common.picker.result

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Parcelable
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.navigation.Navigation
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.FileSupportedFormat
import com.zalvotor.android.individual.common.picker.ImageSupportedFormat
import com.zalvotor.android.individual.common.picker.PickerType
import com.zalvotor.android.individual.common.picker.VideoSupportedFormat
import com.zalvotor.android.individual.common.picker.util.PickerUtil
import com.zalvotor.android.individual.gov.service.passport.image_preview.FullScreenImagePreviewActivityArgs
import com.zenrenex.data.arabicDecimalSeparatorToLatin
import com.zenrenex.data.arabicNumberToLatin
import com.zenrenex.data.arabicThousandSeparatorToLatin
import java.io.File
import java.text.DecimalFormat
import kotlinx.android.parcel.Parcelize

/**
 * One picked item. sizeInKiloByte is 0.0 when no local file or size was found, and display depends
 * on path.
 */
@Parcelize
data class PickerResult(
    val file: File?,
    val uri: Uri?,
    val name: String?,
    val sizeInKiloByte: Double,
    val sizeToDisplay: String,
    val path: String?,
    val fileTypeInfo: FileTypeInfo?
) : Parcelable {
    fun display(activity: Activity, view: View?, previewTitle: String = "") {
        displayAttachment(view, activity, path, fileTypeInfo, previewTitle)
    }
}

/**
 * A content uri takes the DISPLAY_NAME column of the resolver's first row, and a file uri takes
 * the last path segment of the uri string. Any other scheme, or a content query with no rows,
 * leaves the name blank.
 */
private fun getFileNameFromUri(context: Context, uri: Uri): String? {
    val uriString = uri.toString()
    val myFile = File(uriString)
    var displayName = ""
    if (uriString.startsWith("content://")) {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        } finally {
            cursor?.close()
        }
    } else if (uriString.startsWith("file://")) {
        displayName = myFile.name
    }
    return displayName
}

/**
 * Keeps only the last segment of name, so "a/b.jpg" becomes b.jpg inside directory. The file is
 * returned only when its canonical parent is the directory's canonical form, and null otherwise.
 */
private fun fileInDirectory(directory: File, name: String?): File? {
    val candidate = File(directory, File(name).name)
    return if (candidate.canonicalFile.parentFile == directory.canonicalFile) candidate else null
}

/**
 * Reads the provider's SIZE column. A null uri, a null cursor, a missing column or an empty cursor
 * leaves the size at 0 bytes, which gives 0.0.
 */
private fun getSizeInKiloByte(context: Context, uri: Uri?): Double {
    var fileSize: Long = 0
    uri?.let {
        context.contentResolver.query(uri, null, null, null, null)
    }?.use { cursor ->
        val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
        if (sizeIndex != -1 && cursor.moveToFirst()) {
            fileSize = cursor.getLong(sizeIndex)
        }
    }
    return calculateSizeOnKiloByte(fileSize)
}

/**
 * Converts bytes to kilobytes rounded to one decimal by the #.# pattern: 1500 bytes is 1.4648 KB
 * and is formatted as 1.5.
 */
internal fun calculateSizeOnKiloByte(sizeInBytes: Long): Double {
    // Digits and separators are made Latin so the formatted text parses under any locale
    return DecimalFormat("#.#").format(sizeInBytes.toDouble() / 1024)
        .arabicNumberToLatin().arabicThousandSeparatorToLatin().arabicDecimalSeparatorToLatin()
        .toDouble()
}

/**
 * An image result with a view opens the preview destination, passing the title and path, or no
 * bundle when path is null. Any other result opens through ACTION_VIEW, and a null path ends the
 * call without showing anything.
 */
internal fun displayAttachment(view: View?, activity: Activity, path: String?, fileTypeInfo: FileTypeInfo?, previewTitle: String) {
    if (fileTypeInfo?.type == "image/" && view != null) {
        Navigation.findNavController(view)
            .navigate(
                R.id.next_image_preview,
                path?.let { FullScreenImagePreviewActivityArgs(previewTitle, it).toBundle() }
            )
    } else {
        val uri: Uri = PickerUtil.getUriFromFile(activity, File(path ?: return))
        val intent = Intent(Intent.ACTION_VIEW)
        // The MIME type is rebuilt by joining prefix and extension, so "application/" plus "pdf"
        // gives "application/pdf".
        intent.setDataAndType(uri, fileTypeInfo?.type + fileTypeInfo?.extension)
        // The read grant lets the outside viewer open the uri from getUriFromFile, and NO_HISTORY
        // keeps the viewer off the back stack once the user leaves it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // When no app can handle the type, a toast asks the user to get a viewer, and no activity
        // is started.
        if (intent.resolveActivity(activity.packageManager) == null) {
            Toast.makeText(activity, activity.getString(R.string.label_get_a_pdf_viewer), Toast.LENGTH_SHORT).show()
        } else {
            activity.startActivity(intent)
        }
    }
}

@SuppressLint("StringFormatInvalid")
internal fun getFileSizeToDisplay(context: Context, sizeInKiloByte: Double): String {
    val sizeToDisplay: String
    // Above 1024 KB, the fraction is dropped and the value is divided by 1024 again into
    // megabytes: 2048.7 KB becomes 2048 and shows as 2.0. Exactly 1024 KB stays in kilobytes.
    if (sizeInKiloByte > 1024) {
        sizeToDisplay = context.getString(
            R.string.mega_byte,
            calculateSizeOnKiloByte(sizeInKiloByte.toLong()).toString()
        )
    } else {
        sizeToDisplay = context.getString(R.string.kilo_byte, sizeInKiloByte.toString())
    }
    return sizeToDisplay
}

/**
 * A content uri gets its extension from the resolver's MIME type, and any other uri from its path.
 * The extension is checked against image, then file, then video format values, and the first match
 * sets the prefix; with no match the prefix stays blank.
 */
internal fun getFileTypeInfo(context: Context, uri: Uri): FileTypeInfo {
    val mimeType: String?
    val fileExtension: String =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            mimeType = context.contentResolver.getType(uri)
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType).toString()
        } else {
            MimeTypeMap.getFileExtensionFromUrl(
                Uri.fromFile(
                    File(uri.path)
                ).toString()
            )
        }
    if (ImageSupportedFormat.values().any { it.value == fileExtension }) {
        return FileTypeInfo("image/", fileExtension)
    } else if (FileSupportedFormat.values().any { it.value == fileExtension }) {
        return FileTypeInfo("application/", fileExtension)
    } else if (VideoSupportedFormat.values().any { it.value == fileExtension }) {
        return FileTypeInfo("video/", fileExtension)
    }
    return FileTypeInfo("", fileExtension)
}

internal fun getPickerResult(
    pickerType: PickerType,
    context: Context,
    uriList: ArrayList<Uri>,
    isCropApplied: Boolean
): ArrayList<PickerResult> {
    val results = ArrayList<PickerResult>()
    for (uri in uriList) {
        val displayName: String? = uri?.let { uri ->
            getFileNameFromUri(context, uri)
        }
        // Camera and cropped results are looked up by display name in the app's files directory,
        // and other picks go through PickerUtil.getFile.
        val file: File? = if (pickerType == PickerType.CAMERA_IMAGE || isCropApplied)
            fileInDirectory(context.filesDir, displayName)
        else uri?.let { uri ->
            PickerUtil.getFile(
                context,
                uri
            )
        }

        // Size is queried only when a local file was found, so a failed lookup gives a size of
        // 0.0.
        val fileSizeInKiloByte = file?.let {
            getSizeInKiloByte(
                context,
                uri
            )
        }
        val fileLocalUri = file?.path
        val fileTypeInfo = uri?.let { uri ->
            getFileTypeInfo(
                context, uri
            )
        }
        // One result per input uri, in input order.
        results.add(
            PickerResult(
                file,
                uri,
                displayName,
                fileSizeInKiloByte ?: 0.0,
                getFileSizeToDisplay(context, fileSizeInKiloByte ?: 0.0),
                fileLocalUri,
                fileTypeInfo
            )
        )
    }
    return results
}
