/*
 * Loads the lookup entries for one filter, marks the entry whose id equals selectedLookupId, and
 * publishes the list, the chosen entry and a screen title through LiveData. Construction posts the
 * title, sets levelOneId and starts load, so the list begins loading as soon as the instance
 * exists. load runs GetLookup inside execute and posts a loading state, then a success, empty or
 * error state. The items field is shared: load replaces it, while filter and toggleChecked read it
 * and re-post from it.
 */
package com.zalvotor.android.individual.lookup

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.SearchableItem
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.lookup.usecase.GetLookup
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class LookupsViewModel(
    private val getLookup: GetLookup,
    private val errorHandler: ErrorHandler,
    private val filter: LookupFilter,
    private val filterId: String,
    private val selectedLookupId: String,
    private val otherCity: LookupItem?,
    appPreferences: AppPreferences
) : BaseViewModel() {

    private lateinit var levelOneId: String
    private var items: List<SearchableItem> = emptyList()

    private val language = appPreferences.language
    private val locale = appPreferences.locale

    private val selectedItemLiveData = MutableLiveData<SearchableItem>()
    private val itemsLiveData = MutableLiveData<ViewState<List<SearchableItem>>>()
    private val titleLiveData = MutableLiveData<Resource>()

    /**
     * This works even though excludedFilters is declared further down, because that property is a
     * getter with no backing field. Only TRAFFIC_VIOLATION_DISPUTE_REASON hides the search menu.
     */
    var showSearchMenuLiveData = MutableLiveData(!excludedFilters.contains(filter))

    /**
     * Filters not listed here get Resource.Default. Both marital status filters share one string.
     */
    private fun getTitleResource(filter: LookupFilter): Resource = when (filter) {
        LookupFilter.COUNTRY -> Resource.TextId(R.string.select_country_of_issue)
        LookupFilter.MISSING_DOCUMENT_COUNTRY -> Resource.TextId(R.string.country_of_missing)
        LookupFilter.MISSING_DOCUMENT_CITY -> Resource.TextId(R.string.city_of_missing)
        LookupFilter.BIRTH_COUNTRY -> Resource.TextId(R.string.select_birth_country)
        LookupFilter.CITY -> Resource.TextId(R.string.select_city_of_issue)
        LookupFilter.MARITAL_STATUS -> Resource.TextId(R.string.select_marital_status)
        LookupFilter.PASSPORT_CITY -> Resource.TextId(R.string.select_city)
        LookupFilter.PASSPORT_CITY_BRANCHES -> Resource.TextId(R.string.select_branch)
        LookupFilter.BAYANATI_SECTORS -> Resource.TextId(R.string.bayanati)
        LookupFilter.TRAFFIC_VIOLATION_DISPUTE_REASON -> Resource.TextId(R.string.select_reason)
        LookupFilter.FURIJAT_PRISON_DISTRICT -> Resource.TextId(R.string.select_prison_district)
        LookupFilter.FURIJAT_NATIONALITY -> Resource.TextId(R.string.select_nationality)
        LookupFilter.FURIJAT_MARITAL_STATUS -> Resource.TextId(R.string.select_marital_status)
        else -> Resource.Default
    }

    // Filters for which the search menu is hidden
    private val excludedFilters
        get() = listOf(LookupFilter.TRAFFIC_VIOLATION_DISPUTE_REASON)

    /**
     * resetLevelOneId must run before load, since load reads the lateinit levelOneId and would
     * throw if it were unset.
     */
    init {
        titleLiveData.postValue(getTitleResource(filter))
        resetLevelOneId()
        load()
    }

    /**
     * Matches case-insensitively by substring, lowercasing both sides with the preference locale,
     * so an empty input returns every item. Each call filters the full items list, not the
     * previous result.
     */
    fun filter(input: String) {
        itemsLiveData.postValue(
            ViewState.success(
                items.filter { item -> item.name.lowercase(locale).contains(input.lowercase(locale)) }
            )
        )
    }

    private fun resetLevelOneId() {
        levelOneId = this.filterId
    }

    fun load() {

        itemsLiveData.postValue(ViewState.loading())

        // Built before the request runs. It is checked when its id equals selectedLookupId, the
        // same rule used for the fetched entries.
        val city = otherCity?.let {
            SearchableItem(it.id, name = it.name, isChecked = it.id == selectedLookupId)
        }

        execute {

            getLookup.execute(
                GetLookup.Input(
                    filter = filter,
                    levelOneId = levelOneId,
                    language = language
                ),
                onSuccess = {
                    items = it.map { lookupItem ->
                        SearchableItem(
                            id = lookupItem.id,
                            name = lookupItem.name,
                            isChecked = lookupItem.id == selectedLookupId,
                            code = lookupItem.code
                        )
                    }
                    // add other option
                    items = city?.let {
                        // The extra entry goes first; for fetched [A, B] and otherCity X the list
                        // becomes [X, A, B]. It is added only on success, so an empty result shows
                        // no such option.
                        listOf(it) + items
                    } ?: items

                    itemsLiveData.postValue(ViewState.success(items))
                },
                onEmpty = {
                    itemsLiveData.postValue(ViewState.empty())
                },
                onError = {
                    itemsLiveData.postValue(
                        errorHandler(it)
                    )
                }

            )
        }
    }

    /**
     * Sets isChecked on every item in place, so at most the items with selectedId stay checked. An
     * id matching nothing clears all items and posts no selected item.
     */
    fun toggleChecked(selectedId: String) {

        items.forEach { item ->
            item.isChecked = item.id == selectedId
            if (item.isChecked) {
                selectedItemLiveData.postValue(item)
            }
        }

        // Posts the full items list, so any text filter that was applied is replaced in the view.
        itemsLiveData.postValue(
            ViewState.success(
                items
            )
        )
    }


    fun watch(): MutableLiveData<ViewState<List<SearchableItem>>> = itemsLiveData

    fun watchSelectedItem(): MutableLiveData<SearchableItem> = selectedItemLiveData

    fun watchTitle(): MutableLiveData<Resource> = titleLiveData
}
