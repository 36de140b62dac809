/*
 * Loads the user's newborn registrations and shows them as a single-choice list, then forwards the
 * chosen registration to the next step. Loading starts in init, but goNextLiveData is only created
 * by initialize, so initialize must run before onSelectNewBornClick. newborns and selectableItems
 * are filled in the same order, which lets one list position index both. setChecked must run
 * before onSelectNewBornClick, because objectSelected is lateinit. An empty result and a failed
 * load both end in an error state.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.list

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.NewbornRegistrationSummary
import com.zalvotor.android.individual.R
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.getNameRes
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.ErrorMessage

class SelectNewbornViewModel(
    private val appPreferences: AppPreferences,
    private val errorHandler: ErrorHandler,
    private val getNewbornRegistrations: AsyncUseCase<Unit, List<NewbornRegistrationSummary>>
) : BaseViewModel() {

    val liveData = MutableLiveData<ViewState<List<Item2>>>()
    val isSelectedLiveData = MutableLiveData<Boolean>()
    private val selectableItems = mutableListOf<Item2.SelectableInformationWithDetails>()
    private val newborns = mutableListOf<NewbornRegistrationSummary>()

    /**
     * Each call to initialize replaces this instance, so observers must attach after that call.
     */
    lateinit var goNextLiveData: MutableLiveData<NewbornRegistrationSummary>
    private lateinit var objectSelected: NewbornRegistrationSummary


    init {
        load()
        isSelectedLiveData.postValue(false)
    }

    fun initialize() {
        goNextLiveData = MutableLiveData()
    }

    fun load() {
        liveData.postValue(ViewState.loading())
        execute {
            // The first callback receives the list. The second posts the generic error state. The
            // third maps its argument through errorHandler.
            getNewbornRegistrations.execute(Unit, {
                // The backing list is replaced before the items are built, so item positions keep
                // matching newborns.
                newborns.clear()
                newborns.addAll(it)
                if (it.isNotEmpty()) {
                    liveData.postValue(ViewState.success(buildItems(it)))
                } else {
                    showError()
                }
            }, {
                showError()
            }, {
                liveData.postValue(errorHandler.invoke(it))
            })
        }
    }

    fun onSelectNewBornClick() {
        goNextLiveData.postValue(objectSelected)
    }

    private fun buildItems(objects: List<NewbornRegistrationSummary>): List<Item2> {
        selectableItems.clear()
        selectableItems.addAll(objects.map {
            Item2.SelectableInformationWithDetails(
                    title = Resource.TextString(it.newbornName),
                    subtitle = Resource.TextId(R.string.mother_name_template, it.motherFullName.getValue(appPreferences.language)),
                    description = Resource.TextId(R.string.gender_template, it.newbornGender.getNameRes().let { if (it == -1) Resource.Default else Resource.TextId(it) }),
                    isChecked = false
            )
        })
        // The mutable list itself is returned, so later isChecked changes in setChecked show up in
        // the same items.
        return selectableItems
    }

    fun setChecked(position: Int) {
        for (i in 0 until selectableItems.size) {
            // For example, setChecked(1) on three items leaves only index 1 checked and clears the
            // other two.
            selectableItems[i].isChecked = position == i
        }
        // Only positions from the currently shown list are valid; any other index throws.
        objectSelected = newborns[position]
        isSelectedLiveData.postValue(true)
        // Posting the same list again tells observers to redraw the changed check marks.
        liveData.postValue(ViewState.success(selectableItems))
    }

    private fun showError() {
        liveData.postValue(errorHandler.invoke(ErrorMessage(-1)))
    }
}
