/*
 * Loads a lookup list of sectors, shows it as single-choice rows, narrows it by name and creates a
 * transaction for the chosen entry. load runs on construction and keeps the full list in
 * lookupItems. populateItems rebuilds both the shared rows and displayedLookups in the same order,
 * so a row index from the screen maps to its lookup. After each change the view model reposts
 * whether the user can proceed.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.ministry

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.CreateBayanatiTransaction
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.individual.lookup.usecase.GetLookup
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class SelectMinistryViewModel(
        private val getMinistries: AsyncUseCase<GetLookup.Input, List<LookupItem>>,
        private val appPreferences: AppPreferences,
        private val errorHandler: ErrorHandler,
        private val createBayanati: AsyncUseCase<String, CreateBayanatiTransaction>) : BaseViewModel() {

    /**
     * Assigned only when the lookup load succeeds, so filter needs a finished load first, as
     * reading a lateinit before assignment throws.
     */
    private lateinit var lookupItems: List<LookupItem>
    // Lookups backing the currently displayed (possibly filtered) items, index-aligned with items
    private var displayedLookups: List<LookupItem> = emptyList()
    val liveData = MutableLiveData<ViewState<List<Item2.SelectableInformationWithDetails>>>()
    val canProceedLiveData = MutableLiveData<Boolean>()

    val createBayanatiLiveData = MutableLiveData<ViewState<CreateBayanatiTransaction>>()
    private val items = mutableListOf<Item2.SelectableInformationWithDetails>()
    private var selectedLookup: LookupItem? = null
    private var selectedItem: Item2.SelectableInformationWithDetails? = null
    init {
        load()
    }

    fun updateCanProceed() {
        // selectedItem survives filtering, so a choice hidden by the current filter still lets the
        // user proceed.
        canProceedLiveData.postValue(items.any { it.isChecked } || selectedItem != null)
    }

    /**
     * Clears and refills the same items instance and returns it, so every posted list is this
     * shared mutable list; new rows start unchecked.
     */
    fun populateItems(lookups: List<LookupItem>): List<Item2.SelectableInformationWithDetails> {
        items.clear()
        displayedLookups = lookups
        items.addAll(lookups.map { lookup ->
            Item2.SelectableInformationWithDetails(Resource.TextString(lookup.name), Resource.Default, Resource.Default, Resource.Default, false, true)
        })
        return items
    }

    fun createBayanatiAuthorization() {
        createBayanatiLiveData.postValue(ViewState.loading())
        execute {
            val id = selectedLookup?.id ?: throw NullPointerException("No id")
            createBayanati.execute(id, { data ->
                createBayanatiLiveData.postValue(ViewState.success(data))
            }) { error ->
                createBayanatiLiveData.postValue(errorHandler(error))
            }
        }
    }

    fun filter(filter: String) {
        val data =  lookupItems.filter { it.name.contains(filter, ignoreCase = true) }
        val populateList = populateItems(data)
        // Rebuilt rows are unchecked, so the earlier choice is re-checked by matching titles if it
        // is still shown.
        val selectedRecord = populateList.firstOrNull { it.title == selectedItem?.title }
        selectedRecord?.isChecked = selectedItem?.isChecked ?: false
        liveData.postValue(ViewState.success(populateList))
        updateCanProceed()
    }

    fun load() {
        // Runs before anything loads, so with no rows and no selection it posts false.
        updateCanProceed()
        liveData.postValue(ViewState.loading())
        execute {
            getMinistries.execute(GetLookup.Input(filter = LookupFilter.BAYANATI_SECTORS,
                    language = appPreferences.getLanguage()), { items ->
                lookupItems = items
                liveData.postValue(ViewState.success(populateItems(items)))
            }) { error ->
                liveData.postValue(errorHandler(error))
            }
        }
    }

    fun onMinistrySelected(index: Int) {

        // Unchecking every row first keeps only one row checked.
        items.forEach { it.isChecked = false }

        items[index].isChecked = true
        selectedItem = items[index]
        liveData.postValue(ViewState.success(items))
        updateCanProceed()
        lookupItems
        // The index counts shown rows: with a full list [A, B, C] filtered to [B, C], index 1
        // gives C here, while lookupItems[1] would give B.
        selectedLookup = displayedLookups[index]
    }

}
