/*
 * Lets the user attach one image or PDF: FilePickerViewModel drives the screen through LiveData,
 * and this fragment renders each emission into views. Tapping the attach area or the replace link
 * asks the view model for the picker bottom sheet, which is rendered through an injected
 * StateRenderer into a BottomSheetDialog built in onCreateView. When the view model requests
 * compression, the file is compressed on an IO coroutine and this fragment, as the
 * ImageCompressorListener, passes the result back through setFileResult. A new
 * pickerResultLiveData value then leads to showResult, which switches the layout between image and
 * PDF views.
 */
package com.zalvotor.android.individual.common.picker.view

import android.app.Activity
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.PickerAdapter
import com.zalvotor.android.individual.common.picker.compression.ImageCompressorListener
import com.zalvotor.android.individual.common.picker.compression.compressSingleListener
import com.zalvotor.android.individual.common.picker.launcher.PickerLauncher
import com.zalvotor.android.individual.common.picker.result.FileTypeInfo
import com.zalvotor.android.individual.common.picker.result.PickerResult
import com.zalvotor.android.individual.common.picker.result.calculateSizeOnKiloByte
import com.zalvotor.android.individual.common.picker.viewmodel.Attachment
import com.zalvotor.android.individual.common.picker.viewmodel.AttachmentResources
import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.SectionView
import com.zenrenex.data.arabicNumberToLatin
import com.zenrenex.data.arabicThousandSeparatorToLatin

import java.io.File
import java.text.DecimalFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class FilePickerFragment : BaseFragment(), ImageCompressorListener {

    /**
     * Resolved on first read of viewModel, declared near the end of the class, so the factory is
     * looked up from the fragment's Kodein container only when a lifecycle method first needs it.
     */
    private val viewModelLazy: Lazy<FilePickerViewModel> = lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(FilePickerViewModel::class.java)
    }

    /**
     * Built by the provider in createModule with the host activity, and it renders the picker
     * launchers into the bottom sheet set up in setupBottomSheet.
     */
    val bottomSheetServicesRenderer: StateRenderer<List<PickerLauncher>> by instance()

    /**
     * Held so onDestroy can cancel compression; each startCompression call replaces it, so only
     * the latest job is referenced.
     */
    private var compressionJob: Job? = null
    /**
     * Kept so onDestroyView can dismiss the sheet and drop the reference when the view goes away.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Compression runs on the IO dispatcher, off the main thread.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    override fun createModule() = Kodein.Module("FilePickerModule") {
        bind<StateRenderer<List<PickerLauncher>>>() with provider {
            StateRenderer(
                getNonNullActivity(),
                instance()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The sheet and its observer are set up here, before the observers in onViewCreated are
        // registered.
        setupBottomSheet(container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers use viewLifecycleOwner, so they stop receiving values once the view is
        // destroyed.
        viewModel.showAttachmentLiveData.observe(
            viewLifecycleOwner,
            Observer { bindAttachment(it) }
        )
        viewModel.showFileSizeErrorLiveData.observe(
            viewLifecycleOwner,
            Observer { showFileSizeError(it) }
        )

        // The pair carries the picked uri and its file type.
        viewModel.performCompressionLiveData.observe(
            viewLifecycleOwner,
            Observer { startCompression(it.first, it.second) }
        )
        viewModel.pickerResultLiveData.observe(
            viewLifecycleOwner,
            Observer { showResult(it) }
        )
        // The pair carries the result to preview and the resources that supply the preview title.
        viewModel.displayImageLiveData.observe(
            viewLifecycleOwner,
            Observer { showPreview(it.first, it.second) }
        )
        requireView().findViewById<LinearLayout>(R.id.attachmentHintLinearLayout).setOnClickListener {
            viewModel.attachmentHintClicked()
        }
    }
    /**
     * A null uri makes the job finish without doing anything; otherwise compressSingleListener
     * reports back through onCompressionSuccess or onCompressionFailure on this fragment.
     */
    fun startCompression(uri: Uri?, fileTypeInfo: FileTypeInfo) {
        compressionJob = ioScope.async {
            uri?.let {
                compressSingleListener(activity as Activity, it, this@FilePickerFragment, fileTypeInfo)
            }
        }
    }

    /**
     * A null result shows nothing.
     */
    fun showPreview(pickerResult: PickerResult?, attachmentRes: AttachmentResources) {
        pickerResult?.display(activity as Activity, requireView(), getString(attachmentRes.imagePreviewTitle))
    }

    /**
     * The type is matched exactly against "image/" and "application/"; any other value, null
     * included, only updates visibility.
     */
    fun showResult(pickerResult: PickerResult?) {
        updateLayoutVisibility(pickerResult)
        when(pickerResult?.fileTypeInfo?.type) {
            "image/" -> showImageResult(pickerResult)
            "application/" -> showPdfResult(pickerResult)
        }
    }

    /**
     * Hides the attach area and size error and shows the replace link and preview hint. For a type
     * that matches neither branch, the image and PDF views keep their current visibility.
     */
    fun updateLayoutVisibility(pickerResult: PickerResult?) {
        requireView().findViewById<LinearLayout>(R.id.attachLinearLayout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.replaceAttachmentTextView).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.tapToPreviewInFullScreen).visibility =
            View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.maxSizeLinearLayout).visibility = View.GONE
        when(pickerResult?.fileTypeInfo?.type) {
            "image/" -> {
                requireView().findViewById<ImageView>(R.id.attachedImageView).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.pdfAttachLinearLayout).visibility =
                    View.GONE
            }
            "application/" -> {
                requireView().findViewById<ImageView>(R.id.attachedImageView).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.pdfAttachLinearLayout).visibility =
                    View.VISIBLE
            }
        }
    }

    fun showImageResult(pickerResult: PickerResult?) {
        // Tapping the image asks the view model for a preview, which comes back through
        // displayImageLiveData to showPreview.
        Glide.with(this).load(pickerResult?.uri)
            .into(requireView().findViewById<RelativeImageView>(R.id.attachedImageView))
        requireView().findViewById<RelativeImageView>(R.id.attachedImageView).setOnClickListener {
            viewModel.displayImage()
        }
    }

    fun showPdfResult(pickerResult: PickerResult?) {
        requireView().findViewById<TextView>(R.id.pdfNameTextView).text = pickerResult?.name
        requireView().findViewById<LinearLayout>(R.id.pdfAttachLinearLayout).setOnClickListener {
            // The PDF row opens the file through display, with no title argument.
            pickerResult?.display(activity as Activity, requireView())
        }
        requireView().findViewById<TextView>(R.id.pdfSizeTextView).text =
            pickerResult?.sizeToDisplay
    }

    fun bindAttachment(attachment: Attachment) {
        // With grouping and one optional decimal, a maxFileSize of 2048.5 formats as "2,048.5"
        // under an English default locale, and 2048.0 as "2,048".
        val sizeText = String.format(
            getString(
                R.string.kilo_byte,
                DecimalFormat("#,###.#").format(attachment.maxFileSize)
            )
        )
        // The hint is filled with the file types and size text first, and then passed through both
        // conversion functions, so they see the complete string.
        requireView().findViewById<TextView>(R.id.attachmentHintTextView).text =
            String.format(
                getString(
                    attachment.attachmentResources.hint,
                    attachment.fileTypes,
                    sizeText
                )
            ).arabicNumberToLatin().arabicThousandSeparatorToLatin()

        requireView().findViewById<SectionView>(R.id.sectionView)
            .findViewById<TextView>(R.id.informationKeyTextView).text =
            getString(attachment.attachmentResources.title)
        requireView().findViewById<TextView>(R.id.replaceAttachmentTextView).text =
            getString(attachment.attachmentResources.replaceText)
        requireView().findViewById<TextView>(R.id.actionTextView).text =
            getString(attachment.attachmentResources.actionText)
        requireView().findViewById<TextView>(R.id.tapToPreviewInFullScreen).text =
            getString(attachment.attachmentResources.tapToPreviewText)
        // showHintImage supplies the visibility value directly.
        requireView().findViewById<AppCompatImageView>(R.id.hintImageView).visibility =
            attachment.attachmentResources.showHintImage()

        // The OR keeps the existing paint flags and adds underline.
        requireView().findViewById<TextView>(R.id.replaceAttachmentTextView).paintFlags =
            requireView().findViewById<TextView>(R.id.replaceAttachmentTextView).paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The attach area and the replace link both call showPickerBottomSheet, whose result
        // arrives through pickerBottomSheetLiveData.
        requireView().findViewById<LinearLayout>(R.id.attachLinearLayout).setOnClickListener {
            viewModel.showPickerBottomSheet()
        }
        requireView().findViewById<TextView>(R.id.replaceAttachmentTextView).setOnClickListener {
            viewModel.showPickerBottomSheet()
        }
    }

    /**
     * Formatted with "#.#" and no grouping, so 500.0 shows as "500" and 1.25 rounds half-even to
     * "1.2".
     */
    fun showFileSizeError(maxSize: Double) {
        requireView().findViewById<LinearLayout>(R.id.maxSizeLinearLayout).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.attachmentSizeErrorTextView).text =
            String.format(
                getString(
                    R.string.attachment_size_warning,
                    String.format(
                        getString(R.string.kilo_byte, DecimalFormat("#.#").format(maxSize))
                    )
                )
            )
    }

    fun setupBottomSheet(container: ViewGroup?) {
        // Inflated against the container without attaching, because the dialog takes the view as
        // its content.
        val content =
            getNonNullActivity().layoutInflater.inflate(
                R.layout.bottom_sheet_simple_list,
                container,
                false
            )
        val options: RecyclerView = content.findViewById(R.id.contentView)
        // The sheet's title row is hidden.
        content.findViewById<TextView>(R.id.titleTextView).visibility = View.GONE
        options.layoutManager = LinearLayoutManager(context)
        val dialog = BottomSheetDialog(getNonNullActivity())
        bottomSheetDialog = dialog
        dialog.setContentView(content)
        bottomSheetServicesRenderer.initialiseViews(content)
        // On each success render the sheet is shown if it is hidden, and a new adapter replaces
        // the options list.
        bottomSheetServicesRenderer.doOnSuccess { optionsList ->
            if (!dialog.isShowing) {
                dialog.show()
            }
            // picking an option closes the sheet
            if (view != null)
                // Each launcher gets a dismiss action, but only while the fragment still has a
                // view.
                optionsList.forEach { it.extraAction = { dialog.dismiss() } }
            options.adapter = PickerAdapter(optionsList)
        }
        viewModel.pickerBottomSheetLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Each emitted state is rendered into the sheet through the renderer.
                it.render(bottomSheetServicesRenderer)
            }
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_file_picker

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not outlive the view it was built for.
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel.pickerResultLiveData.removeObservers(this)
        // Cancels only the job held in compressionJob.
        compressionJob?.cancel()
        super.onDestroy()
    }

    val viewModel by viewModelLazy

    override fun onCompressionSuccess(file: File, fileTypeInfo: FileTypeInfo) {
        // The file's byte length is converted by calculateSizeOnKiloByte and passed to the view
        // model with the file's path and type.
        viewModel.setFileResult(
            calculateSizeOnKiloByte(file.length()),
            file.path,
            fileTypeInfo
        )
    }

    override fun onCompressionFailure() {
        // The view model is told that compression failed.
        viewModel.showCompressionError()
    }
}
