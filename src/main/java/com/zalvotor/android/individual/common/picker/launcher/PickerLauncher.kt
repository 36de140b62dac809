/*
 * Wraps each picker mode as a launcher object that starts PickerFactoryActivity for a result.
 * Subclasses store their options when built and, in launch, pass them to the shared baseLauncher,
 * which packs the mode, crop flag and format lists into intent extras. title gives a string
 * resource for the option's label, so a caller can list launchers and launch whichever one the
 * user picks. The result comes back to the calling activity under the picker type's value as
 * request code.
 */
package com.zalvotor.android.individual.common.picker.launcher

import android.app.Activity
import android.content.Intent
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.FileSupportedFormat
import com.zalvotor.android.individual.common.picker.ImageSupportedFormat
import com.zalvotor.android.individual.common.picker.PickerType
import com.zalvotor.android.individual.common.picker.view.PickerFactoryActivity

/**
 * Base for all launch modes; extraAction holds a callback supplied by the caller, which does
 * nothing unless replaced.
 */
abstract class PickerLauncher(
    var extraAction: () -> Unit = {}
) {
    abstract fun launch(activity: Activity)
    abstract fun title(): Int

    // Builds and starts the picker intent. The extra keys are what PickerFactoryActivity receives,
    // so renaming one changes what that activity gets. Both format lists are always sent, whether
    // or not the mode uses them, and the defaults fill in when a subclass passes none; a camera
    // launch, for example, still carries the single PDF entry.
    fun baseLauncher(
        activity: Activity, pickerType: PickerType,
        applyCrop: Boolean = false,
        imageSupportedFormats: ArrayList<ImageSupportedFormat> = arrayListOf(
            ImageSupportedFormat.JPG, ImageSupportedFormat.PNG, ImageSupportedFormat.JPEG
        ),
        fileSupportedFormats: ArrayList<FileSupportedFormat> = arrayListOf(FileSupportedFormat.PDF)
    ) {
        val intent = Intent(activity, PickerFactoryActivity::class.java)
        intent.putExtra("picker_type", pickerType)
        intent.putExtra("apply_crop", applyCrop)
        intent.putExtra("image_supported_formats", imageSupportedFormats)
        intent.putExtra("pdf_supported_formats", fileSupportedFormats)
        // The picker type's value doubles as the request code
        activity.startActivityForResult(intent, pickerType.value)
    }

    // Camera capture forwards only the crop flag and the image formats, so the file formats fall
    // back to the PDF default.
    class CameraImageLauncher(
        private val applyCrop: Boolean = false,
        private val imageSupportedFormats: ArrayList<ImageSupportedFormat>
    ) : PickerLauncher() {
        override fun launch(activity: Activity) {
            baseLauncher(
                activity = activity, pickerType = PickerType.CAMERA_IMAGE, applyCrop = applyCrop,
                imageSupportedFormats = imageSupportedFormats
            )
        }

        override fun title(): Int {
            return R.string.take_photo
        }
    }

    class GallerySingleImageLauncher(
        private val applyCrop: Boolean = false,
        private val imageSupportedFormats: ArrayList<ImageSupportedFormat>
    ) : PickerLauncher() {
        override fun launch(activity: Activity) {
            baseLauncher(
                activity = activity, pickerType = PickerType.GALLERY_SINGLE_IMAGE,
                applyCrop = applyCrop,
                imageSupportedFormats = imageSupportedFormats
            )
        }

        override fun title(): Int {
            return R.string.upload_from_gallery
        }
    }

    // PDF mode never crops, since applyCrop stays false, and it sends the default JPG, PNG and
    // JPEG image list.
    class PdfSingleFileLauncher(
        private val fileSupportedFormats: ArrayList<FileSupportedFormat>
    ) : PickerLauncher() {
        override fun launch(activity: Activity) {
            baseLauncher(
                activity = activity, pickerType = PickerType.PDF_SINGLE_FILE,
                fileSupportedFormats = fileSupportedFormats
            )
        }

        override fun title(): Int {
            return R.string.browse
        }
    }

    class BrowseSingleImageLauncher(
        private val applyCrop: Boolean = false,
        private val imageSupportedFormats: ArrayList<ImageSupportedFormat>
    ) : PickerLauncher() {

        override fun launch(activity: Activity) {
            baseLauncher(
                activity = activity, pickerType = PickerType.BROWSE_IMAGES_SINGLE,
                applyCrop = applyCrop, imageSupportedFormats = imageSupportedFormats
            )
        }

        override fun title(): Int {
            return R.string.browse
        }
    }

    // Mixed mode for one gallery image or PDF, and the only launcher that forwards both lists the
    // caller gives. Like PdfSingleFileLauncher and BrowseSingleImageLauncher, it is labelled
    // R.string.browse.
    class GalleyAndPdfSingleLauncher(
        private val applyCrop: Boolean = false,
        private val imageSupportedFormats: ArrayList<ImageSupportedFormat>,
        private val fileSupportedFormats: ArrayList<FileSupportedFormat>
    ) : PickerLauncher() {
        override fun launch(activity: Activity) {
            baseLauncher(
                activity = activity, pickerType = PickerType.GALLERY_AND_PDF_SINGLE,
                applyCrop = applyCrop, imageSupportedFormats = imageSupportedFormats,
                fileSupportedFormats = fileSupportedFormats
            )
        }

        override fun title(): Int {
            return R.string.browse
        }
    }
}
