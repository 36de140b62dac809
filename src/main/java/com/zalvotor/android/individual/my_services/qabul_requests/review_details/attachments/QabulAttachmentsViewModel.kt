/*
 * Lists a request's attachments and turns a selected attachment into an intent that opens a PDF
 * viewer. When it is built, it posts a view object with attachment names in the stored language
 * and the request description. initialize must run before onFileSelected, because the result
 * LiveData is created there. A selection uses a File already cached for that attachment id if
 * there is one. Otherwise it fetches the content, writes it to disk, caches the file, and posts a
 * loading state followed by a success intent or a handled error.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.review_details.attachments

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.QabulAttachment
import com.zalvotor.android.data.model.QabulAttachmentSummary
import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.individual.writeFileToDisk
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.attachments.usecase.GetQabulAttachment
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.ErrorMessage
import java.io.File

class QabulAttachmentsViewModel(
        private val requestDetails: QabulRequestDetails,
        appPreferences: AppPreferences,
        private val getAttachmentUseCase: AsyncUseCase<GetQabulAttachment.Input, QabulAttachment>,
        private val errorHandler: ErrorHandler,
        private val pdfViewerIntentFactory: PdfViewerIntentFactory
) : BaseViewModel() {

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException. Calling
     * initialize again swaps in a new object, so observers of the old one stop getting updates.
     */
    lateinit var viewAttachmentLiveData: MutableLiveData<ViewState<Intent>>
    val liveData = MutableLiveData<QabulAttachmentsViewObject>()

    val language = appPreferences.language

    /**
     * Maps attachment id to its file on disk. An entry is added only when loadPdfFileFromPath
     * returns a file, and it lasts as long as this ViewModel.
     */
    private val attachmentFiles = mutableMapOf<String, File>()

    init {
        // Each row's position is its list index, for example 2 for the third attachment, so
        // onFileSelected can map a clicked row back to requestDetails.attachments.
        liveData.postValue(
                QabulAttachmentsViewObject(
                        items = requestDetails.attachments.mapIndexed { index, qabulAttachment ->
                            Item2.InformationWithReadMore(
                                    name = Resource.TextString(qabulAttachment.name.getValue(language)),
                                    position = index
                            )
                        },
                        description = requestDetails.requestDetails
                )
        )
    }

    private fun openAttachment(qabulAttachmentSummary: QabulAttachmentSummary, context: Context) {
        // The loading state is posted before the asynchronous work starts, so the screen shows
        // progress until success or error arrives.
        viewAttachmentLiveData.postValue(ViewState.loading())
        execute {
            // A null request id throws inside the execute block, before any fetch is made.
            val input =
                    GetQabulAttachment.Input(
                            requestDetails.qabulRequest?.requestId
                                    ?: throw IllegalStateException("no request id was provided"),
                            qabulAttachmentSummary.id
                    )
            // The success path builds the intent from the cache entry, so a file that failed to
            // load gives a null intent and is reported as ErrorMessage(404).
            getAttachmentUseCase.execute(input,
                    onSuccess = { qabulAttachment ->
                        val path = qabulAttachment.attachment.content.toByteArray().writeFileToDisk(
                                context,
                                qabulAttachment.attachment.fileName,
                                qabulAttachment.attachment.type
                        )

                        pdfViewerIntentFactory.loadPdfFileFromPath(path)?.let {
                            attachmentFiles[qabulAttachmentSummary.id] = it
                        }

                        val attachment = pdfViewerIntentFactory
                                .createViewPdfIntentFrom(attachmentFiles[qabulAttachmentSummary.id])

                        if (attachment != null)
                            viewAttachmentLiveData.postValue(ViewState.success(attachment))
                        else
                            viewAttachmentLiveData.postValue(errorHandler(ErrorMessage(404)))

                    },
                    onError = {
                        viewAttachmentLiveData.postValue(errorHandler(it))
                    })
        }
    }

    /**
     * Must be called before onFileSelected and before observing viewAttachmentLiveData.
     */
    fun initialize() {
        viewAttachmentLiveData = MutableLiveData()
    }

    fun onFileSelected(position: Int, context: Context) {
        // position must be a valid index into attachments, or this throws
        // IndexOutOfBoundsException.
        val qabulAttachment =
                requestDetails.attachments[position]

        // A cached file skips the fetch and the loading state and goes straight to success, or to
        // a 404 error if no intent can be built.
        if (attachmentFiles[qabulAttachment.id] != null) {
            pdfViewerIntentFactory.createViewPdfIntentFrom(attachmentFiles[qabulAttachment.id])
                    ?.let {
                        viewAttachmentLiveData.postValue(ViewState.success(it))
                    } ?: viewAttachmentLiveData.postValue(errorHandler(ErrorMessage(404)))
        } else {
            // Nothing is cached for this id, so the attachment is downloaded and written to disk
            // first.
            openAttachment(
                    qabulAttachment, context
            )
        }
    }
}
