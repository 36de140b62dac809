/*
 * Builds the Intents that open the camera, gallery, PDF and file pickers, with one sealed subclass
 * for each source. Each subclass works out its Intent inside the intent getter, so every read
 * builds a fresh Intent. For the camera subclasses, each read also creates a new temporary output
 * file. The picker subclasses start from getBaseIntent and then narrow the choice with
 * EXTRA_MIME_TYPES, built from the format lists by the two protected helpers.
 */
package com.zalvotor.android.individual.common.picker.launcher

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import com.zalvotor.android.individual.common.picker.FileSupportedFormat
import com.zalvotor.android.individual.common.picker.ImageSupportedFormat
import com.zalvotor.android.individual.common.picker.util.PickerUtil

sealed class PickerIntent {
    /**
     * Nullable only because CameraVideoIntent returns null when no app can take the capture.
     */
    abstract val intent: Intent?

    class CameraImageIntent(val activity: Activity,val imageSupportedFormats:ArrayList<ImageSupportedFormat>) : PickerIntent() {
        override val intent: Intent
            get() {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Specify temp file URI
                val tempFile = PickerUtil.createTemporaryFile(activity, PickerUtil.getExtension(imageSupportedFormats))
                // If the temp file can't be created, the intent is still returned, just without
                // EXTRA_OUTPUT.
                if (tempFile != null) {
                    val photoURI = PickerUtil.getUriFromFile(activity, tempFile)
                    PickerUtil.grantUriPermission(activity, intent, photoURI)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                }
                // Required otherwise, write permission will not be had on the file
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                return intent
            }
    }

    class CameraVideoIntent(val activity: Activity) : PickerIntent() {
        override val intent: Intent?
            get() {
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // Unlike CameraImageIntent, this checks for a handling activity before creating
                // any temp file.
                if (intent.resolveActivity(activity.packageManager) == null) {
                    return null
                }
                // The suffix is fixed to .mp4 whatever formats the caller supports.
                val tempFile = PickerUtil.createTemporaryFile(activity, ".mp4")
                if (tempFile != null) {
                    val photoURI = PickerUtil.getUriFromFile(activity, tempFile)
                    PickerUtil.grantUriPermission(activity, intent, photoURI)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                }
                // Required otherwise, read permission will not be had on the file
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                return intent
            }
    }

    class GalleryImageIntent(private val pickMultipleFiles: Boolean = false,val imageSupportedFormats:ArrayList<ImageSupportedFormat>) : PickerIntent() {
        override val intent: Intent
            get() {
                val intent = getBaseIntent("image/*", pickMultipleFiles)
                    val mimeTypes: Array<String> = getSupportedImagesMimeTypes(imageSupportedFormats)
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                return intent
            }
    }

    /**
     * Sets only the base type; no EXTRA_MIME_TYPES list is added.
     */
    class GalleryVideoIntent(private val pickMultipleFiles: Boolean = false) : PickerIntent() {
        override val intent: Intent
            get() = getBaseIntent("video/*", pickMultipleFiles)
    }

    class PdfIntent(private val pickMultipleFiles: Boolean = false) : PickerIntent() {
        override val intent: Intent
            get() = getBaseIntent("application/pdf", pickMultipleFiles)
    }

    class GalleryAndPdfIntent(
        private val pickMultipleFiles: Boolean = false,
        private val imageSupportedFormats:ArrayList<ImageSupportedFormat>,
        private val fileSupportedFormats:ArrayList<FileSupportedFormat>
    ) : PickerIntent() {
        override val intent: Intent
            get() = buildIntent(pickMultipleFiles,imageSupportedFormats,fileSupportedFormats)

        private fun buildIntent(
            pickMultipleFiles: Boolean,
            imageSupportedFormats:ArrayList<ImageSupportedFormat>,
            fileSupportedFormats:ArrayList<FileSupportedFormat>
        ): Intent {
            // File types come first, then image types. For example, a FileSupportedFormat whose
            // value is pdf contributes application/pdf.
            val combinedMimeTypes = getSupportedFileMimeTypes(fileSupportedFormats) + getSupportedImagesMimeTypes(imageSupportedFormats)
            // The pipe-joined type is set as a single string; the actual list of allowed types
            // travels in EXTRA_MIME_TYPES.
            val intent = getBaseIntent("image/*|application/pdf", pickMultipleFiles).apply {
                putExtra(Intent.EXTRA_MIME_TYPES, combinedMimeTypes)
            }
            return intent
        }
    }

    class BrowseAllFiles(
        private val pickMultipleFiles: Boolean = false,
        private val imageSupportedFormats:ArrayList<ImageSupportedFormat>,
        private val fileSupportedFormats:ArrayList<FileSupportedFormat>
    ): PickerIntent(){
        override val intent: Intent
            get() {
                // The catch-all type leaves all filtering to the combined EXTRA_MIME_TYPES list.
                val genericPickerIntent = getBaseIntent("*/*", pickMultipleFiles)
                val fileMimeTypes: Array<String> =getSupportedFileMimeTypes(fileSupportedFormats)
                val imageMimeTypes: Array<String> =getSupportedImagesMimeTypes(imageSupportedFormats)
                val mimeTypes = fileMimeTypes + imageMimeTypes
                genericPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                return genericPickerIntent
            }
    }

    class BrowseImages(
        private val pickMultipleFiles: Boolean = false,
        private val imageSupportedFormats:ArrayList<ImageSupportedFormat>
    ): PickerIntent(){
        /**
         * Builds the same intent as GalleryImageIntent.
         */
        override val intent: Intent
            get() {
                val intent = getBaseIntent("image/*", pickMultipleFiles)
                    val mimeTypes: Array<String> = getSupportedImagesMimeTypes(imageSupportedFormats)
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                return intent
            }
    }

    /**
     * From KitKat on, uses ACTION_OPEN_DOCUMENT with a persistable grant flag; older releases fall
     * back to ACTION_GET_CONTENT.
     */
    protected fun getBaseIntent(fileType: String, pickMultipleFiles: Boolean = false): Intent {
        val intent: Intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) Intent(Intent.ACTION_OPEN_DOCUMENT).addFlags(
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            ) else Intent(
                Intent.ACTION_GET_CONTENT
            )
        intent.type = fileType
        // EXTRA_ALLOW_MULTIPLE is only put on API 18 and above, so on older releases
        // pickMultipleFiles has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pickMultipleFiles)
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // CATEGORY_OPENABLE limits results to URIs that can be opened as streams, which the
        // compressor's copy step needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        return intent
    }


    protected fun getSupportedFileMimeTypes(fileSupportedFormats:ArrayList<FileSupportedFormat>): Array<String> {
        // Each format's value gets the application/ prefix; an empty list gives an empty array.
        val mimeTypes = fileSupportedFormats.map { "application/${it.value}" }
        return mimeTypes.toTypedArray()
    }


    protected fun getSupportedImagesMimeTypes(imageSupportedFormats:ArrayList<ImageSupportedFormat>): Array<String> {
        // Adds JPEG to the caller's own ArrayList when only JPG is present. For example, [JPG,
        // PNG] becomes [JPG, PNG, JPEG]. Because the list itself changes, later calls find JPEG
        // and don't add it again.
        if(imageSupportedFormats.contains(ImageSupportedFormat.JPG) && !imageSupportedFormats.contains(
                ImageSupportedFormat.JPEG)
            )
            imageSupportedFormats.add(ImageSupportedFormat.JPEG)

        // Each format's value gets the image/ prefix, in list order, so a JPEG that was added
        // appears last.
        val mimeTypes = imageSupportedFormats.map { "image/${it.value}" }
        return mimeTypes.toTypedArray()
    }
}
