/*
 * Demo activity with four buttons, each of which launches one file picker through PickerLauncher.
 * The picked URIs come back in onActivityResult as a parcelable list under "picker_result", and
 * handleActivityData turns them into PickerResult objects with getPickerResult. The first result
 * is then shown either as an image through Glide or as a PDF name, and tapping it calls display.
 * Shown images are also compressed on ioScope, and the activity is its own
 * ImageCompressorListener, so the compressed file is loaded into a second ImageView.
 * compressionJob is the only state shared across picks.
 */
package com.zalvotor.android.individual.common.picker.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.FileSupportedFormat
import com.zalvotor.android.individual.common.picker.ImageSupportedFormat
import com.zalvotor.android.individual.common.picker.PickerType
import com.zalvotor.android.individual.common.picker.compression.compressSingleListener
import com.zalvotor.android.individual.common.picker.compression.ImageCompressorListener
import com.zalvotor.android.individual.common.picker.launcher.PickerLauncher
import com.zalvotor.android.individual.common.picker.result.FileTypeInfo
import com.zalvotor.android.individual.common.picker.result.PickerResult
import com.zalvotor.android.individual.common.picker.result.getPickerResult
import com.zenrenex.common.presentation.idlingAsync

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * This demo activity can be used as a reference implementation for the common file picker module.
 * */
class PickerTestActivity : AppCompatActivity(), ImageCompressorListener {

    /**
     * Compression runs off the main thread; a new pick cancels the previous compression and both
     * scopes are cancelled in onDestroy.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the latest compression so the next pick or onDestroy can cancel it; it is null until
     * the first image is shown.
     */
    private var compressionJob: Job? = null
    /**
     * Set to this activity in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageCompressorListener: ImageCompressorListener

    // Compresses the picked file in the background; the result is reported to imageCompressorListener.
    private fun compressPickerResult(pickerResult: PickerResult?) {
        // Cancel before overwriting the reference, otherwise the earlier job could no longer be
        // reached by onDestroy.
        compressionJob?.cancel()
        compressionJob = ioScope.idlingAsync {
            // Compression is called only when both uri and fileTypeInfo are non-null; otherwise
            // the job ends without calling either listener callback.
            pickerResult?.uri?.let { uri -> pickerResult.fileTypeInfo?.let { fileTypeInfo -> compressSingleListener(this@PickerTestActivity, uri, imageCompressorListener, fileTypeInfo) } }
        }
    }

    /**
     * Compares the whole type string: exactly "image/" shows an image and exactly "application/"
     * shows a PDF name, while any other value, or a null result, shows nothing.
     */
    private fun showResult(pickerResult: PickerResult?) {
        when(pickerResult?.fileTypeInfo?.type) {
            "image/" -> { showImage(pickerResult) }
            "application/" -> { showPdf(pickerResult) }
        }
    }

    /**
     * Displays the URI, makes a tap open the file, then starts compression; with a null result the
     * tap and the compression both do nothing.
     */
    private fun showImage(pickerResult: PickerResult?) {
        Glide.with(this).load(pickerResult?.uri).into(findViewById<ImageView>(R.id.image))
        findViewById<ImageView>(R.id.image).setOnClickListener {
            pickerResult?.display(this@PickerTestActivity, null, "")
        }

        compressPickerResult(pickerResult)
    }

    /**
     * Shows the name and opens the file on tap; unlike showImage, this path starts no compression.
     */
    private fun showPdf(pickerResult: PickerResult?) {
        findViewById<TextView>(R.id.pdfNameTextView).apply {
            text = pickerResult?.name

            setOnClickListener {
                pickerResult?.display(this@PickerTestActivity, null, "")
            }
        }
    }

    private fun handleActivityData(data: Intent?, pickerType: PickerType) {
        // A null Intent or a missing extra leaves pickerResult null, which the show methods
        // accept.
        val pickerResult = data?.getParcelableArrayListExtra<Uri>("picker_result")?.let { getPickerResult(pickerType, this, it, false) }

        // Only the four single-pick types launched from onCreate are displayed, each using the
        // item at index 0; the other types are accepted but ignored.
        when(pickerType) {
            PickerType.CAMERA_IMAGE -> showImage(pickerResult?.get(0))
            PickerType.GALLERY_SINGLE_IMAGE -> showImage(pickerResult?.get(0))

            PickerType.PDF_SINGLE_FILE -> showPdf(pickerResult?.get(0))

            PickerType.GALLERY_AND_PDF_SINGLE -> showResult(pickerResult?.get(0))

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK, such as a cancelled pick, are dropped; requestCode is
        // mapped back to its PickerType by comparing it with each value, and an unmatched code is
        // ignored.
        if(resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                PickerType.CAMERA_IMAGE.value -> handleActivityData(data, PickerType.CAMERA_IMAGE)
                PickerType.CAMERA_VIDEO.value -> handleActivityData(data, PickerType.CAMERA_VIDEO)

                PickerType.GALLERY_SINGLE_IMAGE.value -> handleActivityData(data, PickerType.GALLERY_SINGLE_IMAGE)
                PickerType.GALLERY_MULTIPLE_IMAGE.value -> handleActivityData(data, PickerType.GALLERY_MULTIPLE_IMAGE)
                PickerType.GALLERY_SINGLE_VIDEO.value -> handleActivityData(data, PickerType.GALLERY_SINGLE_VIDEO)
                PickerType.GALLERY_MULTIPLE_VIDEO.value -> handleActivityData(data, PickerType.GALLERY_MULTIPLE_VIDEO)

                PickerType.PDF_SINGLE_FILE.value -> handleActivityData(data, PickerType.PDF_SINGLE_FILE)
                PickerType.PDF_MULTIPLE_FILE.value -> handleActivityData(data, PickerType.PDF_MULTIPLE_FILE)

                PickerType.BROWSE_ALL_FILES_SINGLE.value -> handleActivityData(data, PickerType.BROWSE_ALL_FILES_SINGLE)
                PickerType.BROWSE_ALL_FILES_MULTIPLE.value -> handleActivityData(data, PickerType.BROWSE_ALL_FILES_MULTIPLE)

                PickerType.GALLERY_AND_PDF_SINGLE.value -> handleActivityData(data, PickerType.GALLERY_AND_PDF_SINGLE)
                PickerType.GALLERY_AND_PDF_MULTIPLE.value -> handleActivityData(data, PickerType.GALLERY_AND_PDF_MULTIPLE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker_test)

        // This must happen before any pick can reach compressPickerResult, which reads this field.
        imageCompressorListener = this

        findViewById<Button>(R.id.cameraButton).setOnClickListener {
            // The result of each launcher comes back through onActivityResult.
            PickerLauncher.CameraImageLauncher(true, arrayListOf(ImageSupportedFormat.JPG)).launch(this)
        }

        findViewById<Button>(R.id.galleryButton).setOnClickListener {
            PickerLauncher.GallerySingleImageLauncher(true, arrayListOf(ImageSupportedFormat.JPG)).launch(this)
        }

        findViewById<Button>(R.id.pdfButton).setOnClickListener {
            PickerLauncher.PdfSingleFileLauncher(arrayListOf(FileSupportedFormat.PDF)).launch(this)
        }

        findViewById<Button>(R.id.browseButton).setOnClickListener {
            PickerLauncher.GalleyAndPdfSingleLauncher(true, arrayListOf(ImageSupportedFormat.JPG), arrayListOf(FileSupportedFormat.PDF)).launch(this)
        }
    }

    /**
     * Puts the compressed file in compressedImage, so it appears beside the original in
     * R.id.image.
     */
    override fun onCompressionSuccess(file: File, fileTypeInfo: FileTypeInfo) {
        Glide.with(this).load(file).into(findViewById<ImageView>(R.id.compressedImage))
    }

    /**
     * A failed compression leaves compressedImage unchanged.
     */
    override fun onCompressionFailure() {

    }

    override fun onDestroy() {
        // Once cancelled, ioScope cancels anything started in it at once, so a late result cannot
        // begin new compression.
        compressionJob?.cancel()
        ioScope.cancel()
        mainScope.cancel()
        super.onDestroy()
    }
}
