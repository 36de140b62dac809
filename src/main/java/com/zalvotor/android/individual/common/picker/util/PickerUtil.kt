/*
 * Helpers for an image picker: they collect picked uris from a result intent, turn content,
 * document or file uris into a file system path and a File, create a temporary file in the app's
 * files directory and share it through a FileProvider uri, and grant uri access on an outgoing
 * intent. They also check and request camera and storage permissions and read a file into Base64.
 * Path lookup runs getFile, then readPathFromUri, then readDataColumn, and getFile falls back to
 * the uri's own path when that chain throws one of the caught exceptions. The object holds no
 * state.
 */
package com.zalvotor.android.individual.common.picker.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ContentUris
import android.content.Context
import android.content.CursorLoader
import android.content.Intent
import android.content.pm.PackageManager
import android.database.CursorIndexOutOfBoundsException
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Base64

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.zalvotor.android.individual.common.picker.ImageSupportedFormat

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

object PickerUtil {

    /**
     * The authority is the package name plus ".provider", so the manifest's FileProvider must
     * declare that exact authority and share a root that contains file, or getUriForFile throws
     * IllegalArgumentException.
     */
    fun getUriFromFile(context: Context, file: File): Uri {
        val uri: Uri = FileProvider.getUriForFile(
            context,
            getFileProviderAuthority(context),
            file
        )
        return uri
    }

    private fun getFileProviderAuthority(context: Context): String {
        return context.packageName + ".provider"
    }

    /**
     * The buffer is sized from file.length() cut to Int and filled by one read call; a missing
     * file has length 0 and gives an empty array, and after a caught error the zero-filled array
     * is returned.
     */
    private fun readFileBytes(path: String): ByteArray {
        val file = File(path)
        var bytes = ByteArray(file.length().toInt())
        try {
            val buffer = BufferedInputStream(FileInputStream(file))
            buffer.read(bytes, 0, bytes.size)
            buffer.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bytes
    }

    /**
     * Returns true only when all three permissions are granted; otherwise it requests just the
     * missing ones with request code 2000 and returns false, so the result arrives in the
     * activity's permission callback under that code. Example: camera granted and both storage
     * permissions denied requests [WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE].
     */
    fun checkAndRequestPermissions(context: Activity): Boolean {
        val cameraPermission = ContextCompat
            .checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            )
        val writeExternalStoragePermission = ContextCompat
            .checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        val readExternalStoragePermission = ContextCompat
            .checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        val mPermissionList = ArrayList<String>()
        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED)
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED)
            mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (cameraPermission != PackageManager.PERMISSION_GRANTED)
            mPermissionList.add(Manifest.permission.CAMERA)
        if (mPermissionList.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                context,
                mPermissionList.toTypedArray(),
                2000
            )
            return false
        } else return true
    }

    /**
     * createTempFile builds the name from the "file_" plus millis prefix, random digits and
     * extension as the suffix, and can throw IOException; a null filesDir returns null instead.
     */
    fun createTemporaryFile(context: Context, extension: String): File? {
        val fileName = "file_" + System.currentTimeMillis()
        val arrayValue = context.filesDir ?: return null
        return File.createTempFile(fileName, extension, arrayValue)
    }

    /**
     * NO_WRAP keeps the Base64 text on one line with no line breaks; when the read fails, the
     * zero-filled bytes from readFileBytes are what gets encoded.
     */
    fun encodeFileToBase64(path: String): String? {
        val encodedHash =
            Base64.encodeToString(readFileBytes(path), Base64.NO_WRAP)
        return encodedHash
    }

    fun getExtension(imageSupportedFormats: ArrayList<ImageSupportedFormat>): String {
        // Only the first format counts: a list whose first value is "x" gives ".x", and an empty
        // list gives ".jpg".
        return if (imageSupportedFormats.size > 0) ".${imageSupportedFormats[0].value}" else ".jpg"
    }

    @SuppressLint("ObsoleteSdkInt")
    fun getFile(context: Context, uri: Uri?): File? {

        var file: File? = null
        if (uri == null)
            return null
        try {
            // loadInBackground is called directly here, so the query runs on the calling thread.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursorLoader = CursorLoader(
                    context,
                    uri, projection, null, null, null
                )
                val cursor = cursorLoader.loadInBackground()
                val columnIndex =
                    cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                // Only the first row is read; an empty cursor leaves file null.
                if (cursor.moveToNext()) {
                    file = File(cursor.getString(columnIndex))
                }
                cursor.close()
            } else {
                // When readPathFromUri returns null, the File constructor throws
                // NullPointerException, which the catch below turns into File(uri.path).
                file = File(readPathFromUri(context, uri))
            }
        } catch (e: CursorIndexOutOfBoundsException) {
            e.printStackTrace()
            // Each fallback uses the uri's own path segment, which only matches a real file for
            // file-style uris.
            file = File(uri.path)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            file = File(uri.path)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            file = File(uri.path)
        }
        return file
    }

    /**
     * The file system path behind uri: document uris of the external storage, downloads and media
     * providers, other content uris through their "_data" column, and file uris as they are.
     * Returns null when none applies. A downloads id that is not a number throws
     * NumberFormatException, which getFile catches.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun readPathFromUri(context: Context, uri: Uri): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
            DocumentsContract.isDocumentUri(context, uri)
        ) {
            // Document ids are split on ":", so "primary:DCIM/a.jpg" becomes the external storage
            // directory plus "/DCIM/a.jpg", and a non-primary volume reaches the return null
            // below.
            val documentId = DocumentsContract.getDocumentId(uri)
            val split = documentId.split(":")
            when (uri.authority) {
                "com.android.externalstorage.documents" ->
                    if ("primary".equals(split[0], ignoreCase = true) && split.size > 1)
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                "com.android.providers.downloads.documents" -> {
                    // Newer providers give "raw:<path>" ids, which hold the path itself.
                    if (split[0] == "raw" && split.size > 1) return split[1]
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        documentId.toLong()
                    )
                    return readDataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    // A media id such as "image:42" queries the images table with _id=? and "42".
                    return readDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                }
            }
            return null
        }
        return when {
            "content".equals(uri.scheme, ignoreCase = true) -> readDataColumn(context, uri, null, null)
            "file".equals(uri.scheme, ignoreCase = true) -> uri.path
            else -> null
        }
    }

    /**
     * The "_data" column of the first row, or null when the provider has no such column or no row.
     */
    private fun readDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        val column = MediaStore.MediaColumns.DATA
        // The return inside use leaves readDataColumn directly, and use still closes the cursor; a
        // null cursor from the query skips straight to null.
        context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)
            ?.use { cursor ->
                val index = cursor.getColumnIndex(column)
                if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index)
            }
        return null
    }

    @SuppressLint("ObsoleteSdkInt")
    fun getUriList(data: Intent?): ArrayList<Uri?> {
        // The list may hold null entries, for a clip item with no uri or below Jelly Bean when
        // data is null; with no data and no clip data on newer versions it comes back empty.
        val result = ArrayList<Uri?>()
        if (null == data?.data) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                val clipData = data?.clipData ?: return result
                // Several items picked at once arrive as clip data instead of a single data uri
                (0 until clipData.itemCount)
                    .map { clipData.getItemAt(it) }
                    .forEach { result.add(it.uri) }
            } else {
                result.add(data?.data)
            }
        } else result.add(data.data)
        return result
    }

    /**
     * Only Jelly Bean to KitKat attach uri as clip data labelled "camera" with read and write
     * flags, Lollipop and later just add the write flag to the intent, and older versions leave
     * the intent unchanged.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun grantUriPermission(context: Context, intent: Intent, uri: Uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.clipData = ClipData.newUri(context.contentResolver, "camera", uri)
            intent.addFlags(
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }
}
