package com.zalvotor.android.individual.my_services.document_delivery.create

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Item2.SelectableInformationWithDetails
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class SelectDocumentViewModel(
        private val getDocumentsUseCase: AsyncUseCase<Unit, DocumentDeliveryListModel>,
        private val errorHandler: ErrorHandler,
        appPreferences: AppPreferences
) : BaseViewModel() {

    private val language = appPreferences.language

    /**
     * Holds the selected document model
     */
    private lateinit var selectedDocument: DeliveryDocument

    /**
     * Emits the selected document to move to the next step
     */
    lateinit var goNextLiveData: MutableLiveData<DeliveryDocument>

    /**
     * Holds the documents item to be rendered by adapter
     */
    private val items = mutableListOf<SelectableInformationWithDetails>()

    /**
     * Holds the documents to convert to rendered items
     */
    private val documents = mutableListOf<DeliveryDocument>()

    /**
     * Emits the view state of the documents list
     */
    val liveData: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()

    /**
     * A flag of selectedDocument is done or not
     */
    private val selectedFlag = MutableLiveData<Boolean>()

    init {
        load()
        selectedFlag.postValue(false)
    }

    /**
     * Creates a SelectableInformationWithDetails for each DeliveryDocument object,
     * adds it to items and returns items.
     */
    private fun toItems(otherDocuments: List<DeliveryDocument>): List<Item2> {
        // Entries are appended, so setChecked relies on items[i] and documents[i] coming from the
        // same list in the same order.
        items.clear()
        items.addAll(
                otherDocuments.map { item ->
                    SelectableInformationWithDetails(
                            Resource.TextString(item.documentTypeDesc?.getValue(language)?.dashIfEmpty()
                                    ?: "-"),
                            Resource.TextId(R.string.transaction_type_template, item.serviceTypeDesc?.getValue(language)?.dashIfEmpty()
                                    ?: "-"),
                            Resource.TextId(R.string.beneficiary_name_template, item.holderName?.getValue(language)?.dashIfEmpty()
                                    ?: "-"),
                            isChecked = false
                    )
                })
        return items
    }

    /**
     * Creates a fresh [goNextLiveData]
     */
    fun initialize() {
        // Only observers of this new instance receive later selections. Because it starts without
        // a value, a selection made earlier is not delivered again.
        goNextLiveData = MutableLiveData()
    }

    /**
     * exposed LiveData for is selected document or not
     */
    fun isSelectedLiveData(): MutableLiveData<Boolean> = selectedFlag

    /**
     * Loads the documents available for delivery with [getDocumentsUseCase] and posts the result to [liveData]
     */
    fun load() {
        liveData.postValue(ViewState.loading())

        execute {
            // An empty document list on success shows the same message as onEmpty.
            getDocumentsUseCase.execute(Unit, onSuccess = { listModel ->
                documents.clear()
                documents.addAll(listModel.documents)
                if (documents.isEmpty()) {
                    liveData.postValue(
                            ViewState.error(
                                    Resource.Default,
                                    Resource.TextId(R.string.no_delivery_documents_message),
                                    0)
                    )
                } else {
                    liveData.postValue(ViewState.success(toItems(documents)))
                }
            }, onEmpty = {
                liveData.postValue(
                        ViewState.error(
                                Resource.Default,
                                Resource.TextId(R.string.no_delivery_documents_message),
                                0)
                )
            }, onError = { errorModel ->
                liveData.postValue(errorHandler.invoke(errorModel))
            })
        }
    }

    fun onChooseAddressClicked() {
        // initialize() and setChecked() must have run first. Otherwise the lateinit access throws
        // UninitializedPropertyAccessException.
        goNextLiveData.postValue(selectedDocument)
    }

    /**
     * Marks as checked to the item on [position] and marks as unchecked for the remaining items
     */
    fun setChecked(position: Int) {
        for (i in items.indices) {
            // Leaves exactly one item checked when position is in range. An out-of-range position
            // unchecks every item and then throws at documents[position].
            items[i].isChecked = position == i
        }

        selectedDocument = documents[position]

        // One document has been selected
        selectedFlag.postValue(true)
        // Re-emits the same list instance with the changed checked flags so the adapter redraws
        // the selection.
        liveData.postValue(ViewState.success(items))
    }
}
