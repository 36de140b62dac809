/*
 * Loads appointment locations once at construction and publishes them to
 * appointmentLocationLiveData as loading, success, empty or error states. A successful load caches
 * the full list in items, and filter and onItemSelected both work from that cache. Each time the
 * cache is mapped to SearchableItems, the selected flag is recomputed from
 * updateRepository.getSelectedItemId(). Choosing an item stores it through updateRepository,
 * republishes the list and then posts to returnLiveData.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.picker

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AppointmentLocation
import com.zalvotor.android.data.model.SearchableItem
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase.UpdateRepository
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import kotlin.Unit
import java.util.Locale

class AppointmentLocationPickerViewModel(
        private val getAppointmentLocation: AsyncUseCase<Unit, List<AppointmentLocation>>,
        private val updateRepository: UpdateRepository<AppointmentLocation>,
        private val errorHandler: ErrorHandler,
        appPreferences: AppPreferences
) : BaseViewModel() {

    val appointmentLocationLiveData = MutableLiveData<ViewState<List<SearchableItem>>>()

    val returnLiveData = MutableLiveData<Unit>()

    /**
     * Language and locale are read once here, so a later change in preferences does not affect
     * this instance.
     */
    private val language = appPreferences.language

    private val locale = appPreferences.locale

    /**
     * Set only by a successful load. filter does nothing until then; onItemSelected reads it, so
     * calling it before then throws UninitializedPropertyAccessException. An empty result also leaves it unset.
     */
    private lateinit var items: List<AppointmentLocation>

    /**
     * An item is flagged selected when its id equals the repository's current selection, and its
     * label is its name in the stored language.
     */
    private fun List<AppointmentLocation>.toSearchableItems(): List<SearchableItem> =
            map {
                SearchableItem(
                        it.id(),
                        it.name().getValue(language),
                        it.id() == updateRepository.getSelectedItemId()
                )
            }

    init {
        load()
    }

    fun filter(input: String) {
        if (!::items.isInitialized) return
        // Matching is a case-insensitive substring test in the stored locale, so input "ist"
        // matches a name "Istanbul", and empty input matches every item.
        items.filter { it.name().getValue(language).toLowerCase(locale).contains(input.toLowerCase(locale)) }
                .toSearchableItems()
                .let {
                    appointmentLocationLiveData.postValue(ViewState.success(it))
                }
    }

    fun load() {
        // Loading is posted before the request starts, so observers show progress until a success,
        // empty or error state replaces it.
        appointmentLocationLiveData.postValue(ViewState.loading())

        execute {
            getAppointmentLocation.execute(
                    input = Unit,
                    onSuccess = { response ->
                        items = response
                        appointmentLocationLiveData.postValue(ViewState.success(items.toSearchableItems()))
                    },
                    onEmpty = {
                        appointmentLocationLiveData.postValue(ViewState.empty())
                    },
                    onError = { errorModel ->
                        appointmentLocationLiveData.postValue(errorHandler(errorModel))
                    }
            )
        }
    }

    fun onItemSelected(item: SearchableItem) {
        // An id that is not in the cached list does nothing: no update, no repost and no return
        // signal.
        items.firstOrNull { item.id == it.id() }
                ?.let {
                    // The repository is updated before remapping so that the chosen item comes out
                    // flagged selected in the list posted next.
                    updateRepository.update(it)
                    appointmentLocationLiveData.postValue(ViewState.success(items.toSearchableItems()))
                    // Posted last, so observers see the refreshed selection before they react to
                    // the return signal.
                    returnLiveData.postValue(Unit)
                }
    }
}
