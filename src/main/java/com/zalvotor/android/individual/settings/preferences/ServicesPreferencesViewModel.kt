/*
 * Shows service approval preferences grouped by spouse and dependent as a flat item list, tracks
 * which toggles differ from the loaded values, and submits those changes. Loading runs through
 * loadServices into toItems, which builds the display items and, for eligible spouses only, a
 * matching preferences list indexed by the same position counter. selectService flips an item and
 * adds or drops a changed copy in changedPreferences, which drives canUpdateLiveData.
 * updatePreferences sends a snapshot of the changes, then clearAndReload resets the tracked state,
 * reloads, and posts any per-service errors.
 */
package com.zalvotor.android.individual.settings.preferences

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.ServicePreference
import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.settings.preferences.usecase.PreferenceError
import com.zalvotor.android.individual.settings.preferences.usecase.UpdatePreferencesInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.model.LocalizedValue

class ServicesPreferencesViewModel(
    private val getServicesPreferences: AsyncUseCase<Unit, List<ServicePreferenceSpouse>>,
    private val updateServicesPreferences: AsyncUseCase<UpdatePreferencesInput, List<PreferenceError>>,
    private val errorHandler: ErrorHandler,
    private val servicesPreferencesCache: LocalDataSource<List<ServicePreferenceSpouse>>,
    private val appPreferences: AppPreferences,
) : BaseViewModel() {

    /**
     * initialize replaces these LiveData instances with new ones, so observers must attach after
     * calling it or they stop receiving updates.
     */
    var liveData: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()
    var updatePreferencesLiveData: MutableLiveData<ViewState<UpdatePreferencesViewObject>> =
        MutableLiveData()
    /**
     * Current display list; selectService toggles items in it and reposts it.
     */
    var items: List<Item2> = listOf()
    /**
     * Loaded values, one per SelectableItem and in the same order, so index i here matches the
     * item with position i; only toItems fills it, and it is never edited after loading.
     */
    private val preferences = mutableListOf<Preference>()
    /**
     * Copies of loaded preferences whose toggle now differs from the loaded value; toggling back
     * removes the entry, so each service appears here at most once.
     */
    private var changedPreferences = mutableListOf<Preference>()
    /**
     * Starts as false because the list is empty at construction.
     */
    var canUpdateLiveData: MutableLiveData<Boolean> = MutableLiveData(changedPreferences.isNotEmpty())

    /**
     * Also appends to this.preferences as a side effect without clearing it, so callers empty it
     * first, as clearAndReload and initialize do.
     */
    private fun toItems(preferences: List<ServicePreferenceSpouse>): List<Item2> {
        val list = mutableListOf<Item2>()
        // Counts only selectable items across all spouses; two eligible spouses with 2 and 3
        // services get positions 0–1 and 2–4.
        var position = 0
        preferences.forEach { spouse ->
            if (spouse.isSpouseEligible) {
                list.add(
                    Item2.Header(
                        title = Resource.TextString(
                            spouse.spouseFullName?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-"
                        )
                    )
                )
            } else {
                // An ineligible spouse gets the same header plus a hint explaining why its
                // services cannot be changed.
                list.add(
                    Item2.Header(
                        title = Resource.TextString(
                            spouse.spouseFullName?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-"
                        ),
                        description = Resource.TextId(R.string.not_eligible_spouse_hint)
                    )
                )
            }
            // Dependent sections are shown disabled when the spouse is not eligible.
            spouse.dependentsPreferences.forEach { dependentService ->
                list.add(
                    Item2.Section(
                        title = Resource.TextString(
                            dependentService.dependentFullName?.getValue(appPreferences.language)
                                ?.dashIfEmpty() ?: "-"
                        ),
                        isEnabled = spouse.isSpouseEligible
                    )
                )
                dependentService.services.forEach { service ->
                    if (spouse.isSpouseEligible) {
                        list.add(
                            Item2.SelectableItem(
                                name = Resource.TextString(
                                    service.serviceTypeDesc?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-"
                                ),
                                isChecked = service.isApprovalRequired,
                                position = position
                            )
                        )
                        this.preferences.add(
                            service.toPreference(dependentService.dependentFullName)
                        )
                        position++
                    } else {
                        // Services of ineligible spouses become read-only details: they take no
                        // position and add nothing to preferences, so they can never be toggled or
                        // submitted.
                        list.add(
                            Item2.Details(
                                title = Resource.TextString(
                                    service.serviceTypeDesc?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-"
                                )
                            )
                        )
                    }
                }
            }
        }
        return list
    }

    /**
     * Each error becomes one formatted message built from the service name, dependent name and
     * error text in the app language, with a missing name shown as "-". It is posted as success
     * because the update call itself finished.
     */
    private fun List<PreferenceError>.postErrors() {
        updatePreferencesLiveData.postValue(
            ViewState.success(
                UpdatePreferencesViewObject(
                    errorResources = map {
                        Resource.TextId(
                            id = R.string.service_preferences_error_message,
                            params = listOf(
                                Resource.TextString(
                                    it.serviceName?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-"
                                ),
                                Resource.TextString(
                                    it.dependentName?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-"
                                ),
                                Resource.TextString(
                                    it.errorMessage.message.getValue(appPreferences.language)
                                        .dashIfEmpty()
                                )
                            )
                        )
                    }
                )
            )
        )
    }

    /**
     * State is cleared before loadServices so toItems rebuilds preferences from scratch. The
     * default empty list leads to a success with no error messages.
     */
    private suspend fun clearAndReload(errors: List<PreferenceError> = mutableListOf()) {
        preferences.clear()
        servicesPreferencesCache.clear()
        changedPreferences.clear()
        canUpdateLiveData.postValue(false)
        loadServices()
        if (errors.isNotEmpty()) {
            errors.postErrors()
        } else {
            updatePreferencesLiveData.postValue(
                ViewState.success(UpdatePreferencesViewObject(errorResources = listOf()))
            )
        }
    }

    /**
     * Only onSuccess replaces items; the empty and error outcomes post a state but leave the
     * previous items in place.
     */
    private suspend fun loadServices() {
        getServicesPreferences.execute(
            input = Unit,
            onSuccess = {
                items = toItems(it)
                liveData.postValue(ViewState.success(items))
            },
            onEmpty = {
                liveData.postValue(ViewState.empty())
            },
            onError = {
                liveData.postValue(errorHandler(it))
            }
        )
    }

    private fun ServicePreference.toPreference(dependentName: LocalizedValue?) = Preference(
        servicePreferenceId,
        isApprovalRequired,
        serviceTypeDesc,
        dependentName
    )

    fun getServicesPreferences() {
        liveData.postValue(ViewState.loading())
        execute {
            loadServices()
        }
    }

    fun initialize() {
        liveData = MutableLiveData()
        updatePreferencesLiveData = MutableLiveData()
        canUpdateLiveData = MutableLiveData()
        preferences.clear()
        changedPreferences.clear()
    }

    /**
     * selectedIndex is an item's position, and it also indexes preferences and the filtered
     * selectables list; all three line up because positions are assigned in the order items are
     * appended. Example: tapping position 2 on an item loaded unchecked makes it checked, which
     * now differs from preferences[2], so a checked copy is added. Tapping it again makes the
     * values equal, removes the copy, and posts false to canUpdateLiveData.
     */
    fun selectService(selectedIndex: Int) {
        // Toggles the selected item in place and keeps the other items as they are
        items = items.map {
            if (it is Item2.SelectableItem) {
                if (it.position == selectedIndex) {
                    // isChecked is changed on the existing object, so the mapped list holds the
                    // same item instances.
                    it.isChecked = !it.isChecked
                }
            }
            it
        }

        liveData.postValue(ViewState.success(items))
        val selectables = items.filterIsInstance<Item2.SelectableItem>()
        // The comparison is against the loaded value, not against the previous toggle.
        val oldItem = preferences[selectedIndex]
        val currentItem = selectables[selectedIndex]

        if (currentItem.isChecked == oldItem.isChecked) {
            changedPreferences.firstOrNull { it.id == preferences[selectedIndex].id }?.let {
                changedPreferences.remove(it)
            }
        } else {
            val newItem = oldItem.copy(isChecked = !oldItem.isChecked)
            changedPreferences.add(newItem)
        }
        canUpdateLiveData.postValue(changedPreferences.isNotEmpty())
    }

    fun updatePreferences() {
        updatePreferencesLiveData.postValue(
            ViewState.loading()
        )
        // A copy is sent, so toggles made while the request runs, and the clearing in
        // clearAndReload, do not change the input.
        val changed = changedPreferences.toMutableList()
        execute {
            // On error, changedPreferences stays intact, so the user can submit the same changes
            // again.
            UpdatePreferencesInput(this, changed).let { input ->
                updateServicesPreferences.execute(input, onSuccess = {
                    clearAndReload(it)
                }, onEmpty = {
                    clearAndReload()
                }, onError = {
                    updatePreferencesLiveData.postValue(errorHandler(it))
                })
            }
        }
    }
}
