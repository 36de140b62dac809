/*
 * Reads a picker type and options from the launch intent, starts the matching camera, gallery,
 * document or crop activity, and hands the chosen URIs back to its caller. Control runs from
 * onCreate, through an optional permission check, into startPickerFromIntent, and then into
 * onActivityResult. From there it either goes to launchImageCrop, whose result also comes back
 * through onActivityResult, or ends in finishWithResult or cancelAndFinish. The caller gets
 * RESULT_OK with a "picker_result" URI list, or RESULT_CANCELED with an empty intent.
 * pendingIntent and applyCrop are shared between the launch and result steps and are saved across
 * recreation, so a camera result can still be read after the activity is rebuilt.
 */
package com.zalvotor.android.individual.common.picker.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.zalvotor.android.individual.app.EvdaraIndividual
import com.zalvotor.android.individual.common.picker.FileSupportedFormat
import com.zalvotor.android.individual.common.picker.ImageSupportedFormat
import com.zalvotor.android.individual.common.picker.PickerType
import com.zalvotor.android.individual.common.picker.PickerType.*
import com.zalvotor.android.individual.common.picker.launcher.PickerIntent
import com.zalvotor.android.individual.common.picker.result.getFileTypeInfo
import com.zalvotor.android.individual.common.picker.util.PickerUtil
import com.zenrenex.common.app.AppLifecycleObserver
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class PickerFactoryActivity : AppCompatActivity(), KodeinAware {

    /**
     * The local container extends the closest parent lazily, so appLifecycleObserver is resolved
     * from the parent's bindings on first access.
     */
    private val parentKodein by closestKodein()
    override val kodein: Kodein = Kodein.lazy { extend(parentKodein) }
    /**
     * Every picker branch sets securedViewing to true on this shared observer just before it
     * starts the external activity.
     */
    private val appLifecycleObserver: AppLifecycleObserver by instance()


    /**
     * Only the camera branches set this intent; their result URIs are read from it rather than
     * from the data that comes back.
     */
    private var pendingIntent: Intent? = null
    /**
     * Taken from the "apply_crop" extra; it decides whether a single image goes to cropping before
     * the result is returned.
     */
    private var applyCrop: Boolean = false
    /**
     * Both format lists come from the launch intent and default to empty lists when the extra is
     * absent; they are passed into the picker intents, and the image list is also passed to the
     * crop screen.
     */
    private var imageSupportedFormats: ArrayList<ImageSupportedFormat> = ArrayList()
    private var pdfSupportedFormats: ArrayList<FileSupportedFormat> = ArrayList()


    /**
     * The URI is wrapped in a one-element list under "uri_list", so a null uri still arrives there
     * as a list holding one null. The crop result returns through onActivityResult under
     * IMAGE_CUSTOM_CROP_RESULT.
     */
    private fun launchImageCrop(uri: Uri?) {
        val intent = Intent(this, CustomCropImageActivity::class.java)
        intent.putExtra("uri_list", arrayListOf(uri))
        intent.putExtra("image_supported_formats", imageSupportedFormats)
        // Test builds also carry the request code as the intent flags
        if ((applicationContext as EvdaraIndividual).isTest())
            intent.flags = PickerType.IMAGE_CUSTOM_CROP_RESULT.value
        startActivityForResult(intent, PickerType.IMAGE_CUSTOM_CROP_RESULT.value)
    }


    /**
     * The caller receives RESULT_CANCELED together with an empty Intent rather than null.
     */
    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }


    /**
     * A null intent cancels at once. Otherwise the options are read first, because the branches
     * below and the later result handling both depend on them.
     */
    private fun startPickerFromIntent(intent: Intent?) {
        if (null == intent) cancelAndFinish()
        else {
            applyCrop = intent.getBooleanExtra("apply_crop", false)
            imageSupportedFormats =
                intent.getParcelableArrayListExtra("image_supported_formats") ?: ArrayList()
            pdfSupportedFormats =
                intent.getParcelableArrayListExtra("pdf_supported_formats") ?: ArrayList()
            // "picker_type" must be present, because the cast to the non-null PickerType throws on
            // a missing extra.
            val type = intent.getSerializableExtra("picker_type") as PickerType
            // Each branch uses type.value as its request code, so onActivityResult can dispatch on
            // the same enum values.
            when (type) {
                CAMERA_IMAGE -> {
                    // The camera intent is kept in pendingIntent before launch, because the output
                    // location is read back from it when the photo returns.
                    pendingIntent = PickerIntent.CameraImageIntent(this, imageSupportedFormats).intent
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(pendingIntent!!, type.value)
                }
                CAMERA_VIDEO -> {
                    pendingIntent = PickerIntent.CameraVideoIntent(this).intent
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(pendingIntent!!, type.value)
                }
                GALLERY_SINGLE_IMAGE -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(
                        PickerIntent.GalleryImageIntent(
                            imageSupportedFormats = imageSupportedFormats
                        ).intent, type.value
                    )
                }
                GALLERY_MULTIPLE_IMAGE -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(
                        PickerIntent.GalleryImageIntent(
                            pickMultipleFiles = true,
                            imageSupportedFormats = imageSupportedFormats
                        ).intent, type.value
                    )
                }
                GALLERY_SINGLE_VIDEO -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(
                        PickerIntent.GalleryVideoIntent().intent, type.value
                    )
                }
                GALLERY_MULTIPLE_VIDEO -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(
                        PickerIntent.GalleryVideoIntent(pickMultipleFiles = true).intent, type.value
                    )
                }
                PDF_SINGLE_FILE -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(PickerIntent.PdfIntent().intent, type.value)
                }
                PDF_MULTIPLE_FILE -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(PickerIntent.PdfIntent(pickMultipleFiles = true).intent, type.value)
                }
                BROWSE_ALL_FILES_SINGLE -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(
                        PickerIntent.BrowseAllFiles(
                            imageSupportedFormats = imageSupportedFormats,
                            fileSupportedFormats = pdfSupportedFormats
                        ).intent, type.value
                    )
                }
                BROWSE_IMAGES_SINGLE -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(
                        PickerIntent.BrowseImages(
                            imageSupportedFormats = imageSupportedFormats
                        ).intent, type.value
                    )
                }
                BROWSE_IMAGES_MULTIPLE -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(
                        PickerIntent.BrowseImages(
                            pickMultipleFiles = true,
                            imageSupportedFormats = imageSupportedFormats
                        ).intent, type.value
                    )
                }
                BROWSE_ALL_FILES_MULTIPLE -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(
                        PickerIntent.BrowseAllFiles(
                            pickMultipleFiles = true,
                            imageSupportedFormats = imageSupportedFormats,
                            fileSupportedFormats = pdfSupportedFormats
                        ).intent, type.value
                    )
                }
                GALLERY_AND_PDF_SINGLE -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(
                        PickerIntent.GalleryAndPdfIntent(
                            imageSupportedFormats = imageSupportedFormats,
                            fileSupportedFormats = pdfSupportedFormats
                        ).intent, type.value
                    )
                }
                GALLERY_AND_PDF_MULTIPLE -> {
                    appLifecycleObserver.securedViewing = true
                    startActivityForResult(
                        PickerIntent.GalleryAndPdfIntent(
                            pickMultipleFiles = true,
                            imageSupportedFormats = imageSupportedFormats,
                            fileSupportedFormats = pdfSupportedFormats
                        ).intent, type.value
                    )
                }
                else -> {
                }
            }
        }

    }

    /**
     * The list may hold null entries, for example a missing crop result or a null first URI that
     * was sent to cropping.
     */
    private fun finishWithResult(uri: ArrayList<Uri?>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("picker_result", uri)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Any result other than RESULT_OK cancels the whole picker, including a result from the crop
     * screen. An unmatched request code with RESULT_OK does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                CAMERA_IMAGE.value -> {

                    // In test builds the pending intent's data is set to the URI stored under
                    // EXTRA_OUTPUT before the URI list is read from it.
                    if ((applicationContext as EvdaraIndividual).isTest()) {
                        pendingIntent?.apply {
                            this.data = extras?.get(MediaStore.EXTRA_OUTPUT) as Uri
                        }
                    }

                    if (applyCrop)
                        // A null first URI skips cropping and cancels the picker.
                        PickerUtil.getUriList(pendingIntent).firstOrNull()?.let { launchImageCrop(it) } ?: cancelAndFinish()
                    else
                        finishWithResult(PickerUtil.getUriList(pendingIntent))
                }
                // Video from the camera is never cropped and is returned straight from the pending
                // intent.
                CAMERA_VIDEO.value -> finishWithResult(PickerUtil.getUriList(pendingIntent))
                // The first URI is sent to cropping even when the list is empty, so here a null
                // reaches launchImageCrop instead of cancelling.
                GALLERY_SINGLE_IMAGE.value -> {
                    if (applyCrop)
                        launchImageCrop(PickerUtil.getUriList(data).firstOrNull())
                    else
                        finishWithResult(PickerUtil.getUriList(data))
                }
                // Multi-select and video or PDF results always return exactly what was picked,
                // without cropping.
                GALLERY_MULTIPLE_IMAGE.value -> finishWithResult(PickerUtil.getUriList(data))
                GALLERY_SINGLE_VIDEO.value -> finishWithResult(PickerUtil.getUriList(data))
                GALLERY_MULTIPLE_VIDEO.value -> finishWithResult(PickerUtil.getUriList(data))
                PDF_SINGLE_FILE.value -> finishWithResult(PickerUtil.getUriList(data))
                PDF_MULTIPLE_FILE.value -> finishWithResult(PickerUtil.getUriList(data))
                BROWSE_ALL_FILES_SINGLE.value -> finishWithResult(PickerUtil.getUriList(data))
                BROWSE_ALL_FILES_MULTIPLE.value -> finishWithResult(PickerUtil.getUriList(data))
                BROWSE_IMAGES_SINGLE.value -> {
                    if (applyCrop)
                        launchImageCrop(PickerUtil.getUriList(data).firstOrNull())
                    else
                        finishWithResult(PickerUtil.getUriList(data))
                }
                BROWSE_IMAGES_MULTIPLE.value -> finishWithResult(PickerUtil.getUriList(data))
                // Only the first pick is inspected. Its type must equal "image/" exactly for
                // cropping; any other type, or null when nothing came back, returns the full list
                // unchanged.
                GALLERY_AND_PDF_SINGLE.value -> {
                    val file = PickerUtil.getUriList(data).firstOrNull()
                    val mime = if (null != file) getFileTypeInfo(this, file).type else null
                    // Only an image is sent to cropping
                    if (mime == "image/" && applyCrop) launchImageCrop(file)
                    else finishWithResult(PickerUtil.getUriList(data))
                }
                GALLERY_AND_PDF_MULTIPLE.value -> finishWithResult(PickerUtil.getUriList(data))
                // The cropped URI is read from "CROP_IMAGE_EXTRA_RESULT"; if that extra is
                // missing, the caller gets a one-element list holding null.
                PickerType.IMAGE_CUSTOM_CROP_RESULT.value -> {
                    finishWithResult(arrayListOf(data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")))
                }
            }
        } else {
            cancelAndFinish()
        }
    }

    /**
     * Back is turned into an explicit cancel, so the caller gets the same empty-intent result as
     * other cancellations.
     */
    override fun onBackPressed() {
        cancelAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity restores its state and waits for the result of the picker already open.
        if (null != savedInstanceState) {
            pendingIntent = savedInstanceState.getParcelable("pending_intent")
            applyCrop = savedInstanceState.getBoolean("apply_crop", false)
            // On restore the format lists are re-read from the launch intent, while pendingIntent
            // and applyCrop come from the bundle, matching what onSaveInstanceState stores.
            imageSupportedFormats =
                intent.getParcelableArrayListExtra("image_supported_formats") ?: ArrayList()
            pdfSupportedFormats =
                intent.getParcelableArrayListExtra("pdf_supported_formats") ?: ArrayList()
            return
        }
        // Below API 23 the picker starts directly. From API 23 on it starts here only when
        // checkAndRequestPermissions returns true; otherwise the only other path to
        // startPickerFromIntent is onRequestPermissionsResult with code 2000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PickerUtil.checkAndRequestPermissions(this))
                startPickerFromIntent(intent)
        } else startPickerFromIntent(intent)
    }

    /**
     * Only these two values are saved, because the format lists can always be read again from the
     * launch intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("pending_intent", pendingIntent)
        outState.putBoolean("apply_crop", applyCrop)
    }

    /**
     * Only request code 2000 is handled. A single denied entry finishes without calling setResult,
     * so the caller gets Android's default RESULT_CANCELED. An empty grantResults array passes the
     * loop and starts the picker.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            2000 -> run {
                for (e in grantResults) {
                    if (e == PackageManager.PERMISSION_DENIED) {
                        finish()
                        // return@run leaves only the run block, but since nothing follows it, the
                        // method ends there as well.
                        return@run
                    }
                }
                startPickerFromIntent(intent)
            }
        }
    }


}
