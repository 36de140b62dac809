/*
 * Drives a two-step picker in which a sector is chosen first and then one of that sector's
 * services, both shown as searchable lists. `load` fetches sectors once through the async use case
 * and caches them, then `filter` renders the list for the current `type`, matching names in the
 * app language. `setSelection` records the picked item by id and publishes it as a lookup item.
 * Choosing a sector also resets the shown service. Set `type` before calling the other methods,
 * since it decides which list each one uses.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector.picker

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.SearchableItem
import com.zalvotor.android.data.model.Sector
import com.zalvotor.android.data.model.SectorService
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class SectorPickerViewModel(
    private val errorHandler: ErrorHandler,
    private val getSectors: AsyncUseCase<Unit, List<Sector>>,
    private val appPreferences: AppPreferences
) : BaseViewModel() {
    val liveData = MutableLiveData<ViewState<List<SearchableItem>>>()

    val selectedSectorLiveData = MutableLiveData<LookupItem?>()
    /**
     * Pairs the chosen service's lookup item with its authorization duration. After a sector
     * change it holds an empty-named item with duration 0.
     */
    val selectedServiceLiveData = MutableLiveData<Pair<LookupItem?, Int?>?>()

    /**
     * Filled by `load`. A non-empty cache stops later calls from fetching again.
     */
    private val sectors = mutableListOf<Sector>()

    private var selectedSector: Sector? = null
    private var selectedService: SectorService? = null
    var type: Type = Type.SERVICE

    fun load() {
        // When the cache is already filled, `load` only re-renders. An empty filter keeps every
        // name, since any string contains the empty string.
        if (sectors.isEmpty()) execute {
            getSectors.execute(Unit,
                {
                    // Clearing first keeps a repeated fetch from duplicating entries.
                    sectors.clear()
                    sectors.addAll(it)
                    filter("")
                },
                {
                    // The second callback shows the empty state, and the third maps the failure
                    // through `errorHandler`.
                    liveData.postValue(ViewState.empty())
                },
                {
                    liveData.postValue(errorHandler(it))
                })
        } else filter("")
    }

    fun filter(filter: String) {
        when (type) {
            Type.SECTOR -> {
                // Matching is a case-sensitive substring test, so "port" matches "Airport" but not
                // "Port". A null name is treated as empty text. A row is checked when its id
                // equals the selected sector's id.
                liveData.postValue(ViewState.success(sectors
                    .filter { (it.name?.getValue(appPreferences.language) ?: "").contains(filter) }
                    .map { sectorToSearchableItem(it, selectedSector?.id) }))
            }
            Type.SERVICE -> {
                // In service mode with no sector chosen yet, the empty state is shown instead of a
                // list.
                selectedSector?.let {
                    liveData.postValue(ViewState.success(it.services
                        .filter { (it.name?.getValue(appPreferences.language) ?: "").contains(filter) }
                        .map { serviceToSearchableItem(it, selectedService?.id) }))
                } ?: liveData.postValue(ViewState.empty())
            }
        }
    }

    fun setSelection(id: String) {
        when (type) {
            Type.SECTOR -> {
                // An id with no match sets `selectedSector` to null and posts null.
                sectors.firstOrNull { it.id == id }.also {
                    selectedSector = it
                    selectedSectorLiveData.postValue(it?.sectorToLookupItem())
                    // A new sector resets the shown service selection
                    selectedServiceLiveData.postValue(LookupItem(name = "") to 0)
                }
            }
            Type.SERVICE -> {
                // An id with no match sets `selectedService` to null and posts null paired with a
                // null duration.
                selectedSector?.services?.firstOrNull { it.id == id }.also {
                    selectedService = it
                    selectedServiceLiveData.postValue(it?.serviceToLookupItem() to selectedService?.authorizationDuration)
                }
            }
        }
    }

    private fun Sector.sectorToLookupItem(): LookupItem {
        return LookupItem(
            id = id,
            name = name?.getValue(appPreferences.language) ?: ""
        )
    }

    private fun SectorService.serviceToLookupItem(): LookupItem {
        return LookupItem(
            id = id,
            name = name?.getValue(appPreferences.language) ?: ""
        )
    }

    private fun sectorToSearchableItem(
        item: Sector,
        selectedId: String?
    ): SearchableItem {
        return SearchableItem(
            id = item.id,
            name = item.name?.getValue(appPreferences.language) ?: "",
            isChecked = item.id == selectedId
        )
    }

    private fun serviceToSearchableItem(
        item: SectorService,
        selectedId: String?
    ): SearchableItem {
        return SearchableItem(
            id = item.id,
            name = item.name?.getValue(appPreferences.language) ?: "",
            isChecked = item.id == selectedId
        )
    }

    /**
     * Selects whether `filter` and `setSelection` work on sectors or on the selected sector's
     * services.
     */
    enum class Type {
        SECTOR,
        SERVICE
    }
}
