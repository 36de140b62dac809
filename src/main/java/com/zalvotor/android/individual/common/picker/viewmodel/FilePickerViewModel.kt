/*
 * Turns a comma-separated list of accepted formats into a label and a set of picker launchers,
 * then checks what the picker returns against a size limit in kilobytes. The init block calls
 * buildAcceptedTypesText through postAttachment, which fills imageFormats and fileFormats;
 * showPickerBottomSheet reads those lists later. initialize() must run before
 * attachmentHintClicked, displayImage, showPickerBottomSheet or setPickerResult, because they use
 * lateinit LiveData. After a pick, setPickerResult keeps only the first result and sends it down
 * the image path (compress or accept) or the document path (accept or size error).
 */
package com.zalvotor.android.individual.common.picker.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.individual.common.picker.FileSupportedFormat
import com.zalvotor.android.individual.common.picker.ImageSupportedFormat
import com.zalvotor.android.individual.common.picker.PickerType
import com.zalvotor.android.individual.common.picker.launcher.PickerLauncher
import com.zalvotor.android.individual.common.picker.result.FileTypeInfo
import com.zalvotor.android.individual.common.picker.result.PickerResult
import com.zalvotor.android.individual.common.picker.result.getPickerResult
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.renderer.ViewState

import java.util.Locale

/**
 * maxFileSize is compared with PickerResult.sizeInKiloByte. fileTypes is parsed by splitting on
 * commas and trimming each entry.
 */
class FilePickerViewModel(
    private val attachmentResources: AttachmentResources,
    private val applyCrop: Boolean = false,
    private val maxFileSize: Double,
    private val fileTypes: String
) : BaseViewModel() {

    /**
     * These four LiveData fields are created in initialize(). Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickerBottomSheetLiveData: MutableLiveData<ViewState<List<PickerLauncher>>>
    lateinit var isAttachmentHintClicked: MutableLiveData<Unit>
    lateinit var displayImageLiveData : MutableLiveData<Pair<PickerResult?, AttachmentResources>>
    lateinit var pickerResultLiveData : MutableLiveData<PickerResult?>
    val performCompressionLiveData = MutableLiveData<Pair<Uri, FileTypeInfo>>()
    val showFileSizeErrorLiveData = MutableLiveData<Double>()
    val showAttachmentLiveData = MutableLiveData<Attachment>()
    var isAttachmentUpdated = MutableLiveData<AttachmentResult>()

    /**
     * Both lists are filled by buildAcceptedTypesText and passed to the launchers, so their
     * contents decide which formats each launcher offers.
     */
    private val imageFormats = ArrayList<ImageSupportedFormat>()
    private val fileFormats = ArrayList<FileSupportedFormat>()

    init {
        postAttachment()
    }

    /**
     * This is a substring test on the raw fileTypes string, not on the parsed entries.
     */
    private fun hasImageFormats(): Boolean = fileTypes.contains(ImageSupportedFormat.JPG.value) ||
            fileTypes.contains(ImageSupportedFormat.PNG.value) ||
            fileTypes.contains(ImageSupportedFormat.JPEG.value)
    fun attachmentHintClicked() {
        isAttachmentHintClicked.postValue(Unit)
    }

    private fun hasPdfFormat(): Boolean = fileTypes.contains(FileSupportedFormat.PDF.value)

    /**
     * Each entry is trimmed and checked against the image enum first, then the file enum. Entries
     * that match neither are dropped. The label lists image values before file values, joined with
     * ", " and upper-cased with the default locale. Each call appends to the lists again.
     */
    private fun buildAcceptedTypesText(): String {
        fileTypes.split(",").map { format ->
            when {
                ImageSupportedFormat.values().any { it.value == format.trim() } ->
                    imageFormats.add(ImageSupportedFormat.valueOfFormat(format.trim()))
                FileSupportedFormat.values().any { it.value == format.trim() } ->
                    fileFormats.add(FileSupportedFormat.valueOfFormat(format.trim()))
                else -> Unit
            }
        }
        // Empty enum values are filtered out so they do not leave blank items in the joined text.
        return (imageFormats.map { it.value }+fileFormats.map { it.value })
            .filter { it.isNotEmpty() }.joinToString().uppercase(Locale.getDefault())
    }

    /**
     * Holds the first result of the latest pick. displayImage reads it, and initialize() checks
     * it.
     */
    var pickerResult: PickerResult? = null
    fun resetAttachmentResult() {
        // An empty path, an empty type and a size of 0.0 together mark "no attachment" for
        // observers.
        isAttachmentUpdated.postValue(AttachmentResult(filePath = "", fileTypeInfo = FileTypeInfo("", ""), fileSize = 0.0))
    }
    fun displayImage(){
        displayImageLiveData.postValue(Pair(pickerResult, attachmentResources))
    }
    private fun handleImageResult(pickerResult: PickerResult?) {
        // A null result counts as size 0.0, so it never triggers compression. An image over the
        // limit is sent to compression instead of an error. The caller then finishes through
        // setFileResult or showCompressionError.
        if ((pickerResult?.sizeInKiloByte ?: 0.0) > maxFileSize) {
            val uri = pickerResult?.uri
            val fileTypeInfo = pickerResult?.fileTypeInfo
            // If the uri or the type is missing, nothing is posted at all.
            if (uri != null && fileTypeInfo != null) {
                performCompressionLiveData.postValue(Pair(uri, fileTypeInfo))
            }
        } else {
            pickerResult?.let {
                setFileResult(
                    fileSize = it.sizeInKiloByte,
                    filePath = it.path ?: "",
                    fileTypeInfo = it.fileTypeInfo ?: FileTypeInfo("", "")
                )
            }
        }
    }

    private fun handleFileResult(pickerResult: PickerResult?) {
        pickerResult?.let {
            setFileResult(it.sizeInKiloByte, it.path ?: "", it.fileTypeInfo ?: FileTypeInfo("", ""))
        }
    }
    fun postAttachment() {
        showAttachmentLiveData.postValue(Attachment(maxFileSize, buildAcceptedTypesText(), attachmentResources))
    }

    /**
     * pickerResultLiveData is recreated only while no pick result is held, so a result that is
     * already stored keeps its existing LiveData.
     */
    fun initialize() {
        pickerBottomSheetLiveData = MutableLiveData()
        isAttachmentHintClicked = MutableLiveData()
        displayImageLiveData = MutableLiveData()
        if(pickerResult == null){
            pickerResultLiveData = MutableLiveData()
        }
    }

    /**
     * Posts the empty result before the ViewModel is cleared so that observers drop the
     * attachment.
     */
    override fun onCleared() {
        resetAttachmentResult()
        pickerResult = null
        super.onCleared()
    }

    fun setFileResult(fileSize: Double, filePath: String, fileTypeInfo: FileTypeInfo) {
        // The check is strictly greater than. With maxFileSize 500.0, a file of 500.0 is accepted
        // and one of 500.1 posts the error.
        if (fileSize > maxFileSize) {
            showFileSizeErrorLiveData.postValue(maxFileSize)
        }else {
            isAttachmentUpdated.postValue(
                AttachmentResult(
                    filePath = filePath,
                    fileTypeInfo = fileTypeInfo,
                    fileSize = fileSize
                )
            )
        }
    }

    fun showCompressionError() {
        resetAttachmentResult()
        showFileSizeErrorLiveData.postValue(maxFileSize)
    }

    /**
     * When both images and PDF are allowed, the list is gallery, camera, then gallery-plus-PDF.
     * Images only give gallery, camera and browse. PDF only gives the single PDF launcher.
     * Anything else gives an empty list.
     */
    fun showPickerBottomSheet() {
        pickerBottomSheetLiveData.postValue(ViewState.success(when {
            hasImageFormats() && hasPdfFormat() -> {
                listOf(
                    // access to gallery
                    PickerLauncher.GallerySingleImageLauncher(applyCrop, imageFormats),
                    // Access to camera
                    PickerLauncher.CameraImageLauncher(applyCrop, imageFormats),
                    // Access to Gallery and file document
                    PickerLauncher.GalleyAndPdfSingleLauncher(applyCrop, imageFormats, fileFormats)
                )
            }

            hasImageFormats() -> {
                listOf(
                    // access to gallery
                    PickerLauncher.GallerySingleImageLauncher(applyCrop, imageFormats),
                    // Access to Camera
                    PickerLauncher.CameraImageLauncher(applyCrop, imageFormats),
                    // access the sd card
                    PickerLauncher.BrowseSingleImageLauncher(applyCrop, imageFormats),
                )
            }

            hasPdfFormat() -> {
                listOf(
                    PickerLauncher.PdfSingleFileLauncher(fileFormats)
                )
            }

            else -> listOf()
        }))
    }

    fun setPickerResult(
        context: Context,
        data: Intent?,
        pickerType: PickerType,
        isCropApplied: Boolean,
    ) {
        // Clears the previous attachment first, so observers never keep an old file while the new
        // pick is processed.
        resetAttachmentResult()
        // A null intent or a missing "picker_result" extra makes the result null.
        val pickerResult = data?.getParcelableArrayListExtra<Uri>("picker_result")
        val result = pickerResult?.let {
            getPickerResult(pickerType, context, it, isCropApplied)
        }
        // Only the first result is used; an empty list gives none.
        this@FilePickerViewModel.pickerResult = result?.firstOrNull()
        // The result is posted even when it is null, so observers also see a failed or empty pick.
        pickerResultLiveData.postValue(this@FilePickerViewModel.pickerResult)
        when {
            // The type must equal "image/" exactly. Any other type falls to the empty branch, and
            // no attachment result is posted.
            this.pickerResult?.fileTypeInfo?.type == "image/" -> {
                this.pickerResult?.let {
                    handleImageResult(it)
                }
            }

            this.pickerResult?.fileTypeInfo?.type == "application/" -> {
                this.pickerResult?.let {
                    handleFileResult(it)
                }
            }

            else -> { }
        }
    }

}
