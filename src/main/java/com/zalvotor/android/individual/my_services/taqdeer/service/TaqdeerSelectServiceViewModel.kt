/*
 * Loads the service lookup items for the region in the given personal information and shows them
 * as selectable rows under a fixed section and hint header. The init block calls load, which posts
 * a loading state and then runs GetLookup. On success the raw items are kept in lookupItems, and
 * each row's position is its index in that list. onItemClicked updates the checks, reposts the
 * list and refreshes canGoNext, and goNext emits the checked ids. initialise must run before
 * onItemClicked or goNext, because both lateinit LiveData fields are created there.
 */
package com.zalvotor.android.individual.my_services.taqdeer.service

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.TaqdeerBeneficiaryType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.lookup.usecase.GetLookup
import com.zalvotor.android.individual.my_services.taqdeer.personal_information.PersonalInformationViewObject
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class TaqdeerSelectServiceViewModel(
    private val serviceType: LookupFilter,
    private val personalInformationViewObject: PersonalInformationViewObject,
    private val getLookup: GetLookup,
    private val errorHandler: ErrorHandler,
    taqdeerBeneficiaryType: TaqdeerBeneficiaryType,
    appPreferences: AppPreferences,

    ) : BaseViewModel() {

    /**
     * Read once at construction and sent with every lookup request.
     */
    private val language = appPreferences.getLanguage()

    /**
     * Keeps the raw results so selectedServiceIds can map a row's position back to the item id.
     */
    private val lookupItems = mutableListOf<LookupItem>()

    /**
     * PERSONAL_SOD makes the rows single-choice and also picks the hint text in header.
     */
    private val isPersonalSod = taqdeerBeneficiaryType == TaqdeerBeneficiaryType.PERSONAL_SOD

    val liveData = MutableLiveData<ViewState<List<Item2>>>()

    /**
     * Created only by initialise, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var canGoNext: MutableLiveData<Boolean>

    lateinit var goNext: MutableLiveData<SelectServicesViewObject>

    /**
     * Declared before the init block, so it is already set when load builds the list.
     */
    val header = listOf(
        Item2.Section(
            title = Resource.TextId(R.string.available_services)
        ),
        Item2.Header(
            title = Resource.TextId(
                if (isPersonalSod) R.string.select_sod_service_hint else R.string.taqdeer_service_limit_message
            )
        )
    )

    /**
     * Holds only the selectable rows, without the header, so isValid and selectedServiceIds scan
     * services alone.
     */
    private var items: List<Item2> = listOf()

    init {
        load()
    }

    private fun buildItemList(services: List<LookupItem>): List<Item2> {

        items = services.mapIndexed { index, lookupItem ->
            Item2.SelectableItem(
                name = Resource.TextString(lookupItem.name),
                position = index,
                isSingleChoice = isPersonalSod
            )
        }

        return header + items
    }

    /**
     * Each call replaces both LiveData instances, so observers attached to earlier instances get
     * no further updates.
     */
    fun initialise() {

        canGoNext = MutableLiveData()
        goNext = MutableLiveData()

        // Reports whether anything is already checked, which is false before the first load
        // succeeds.
        canGoNext.postValue(isValid())

    }

    fun load() {
        liveData.postValue(ViewState.loading())
        execute {

            val input = GetLookup.Input(
                filter = serviceType,
                levelOneId = personalInformationViewObject.region.id,
                language = language
            )

            // Exactly one of the three callbacks posts the next state for liveData.
            getLookup.execute(
                input = input,
                onSuccess = {
                    lookupItems.addAll(it)
                    liveData.postValue(ViewState.success(buildItemList(it)))
                },
                onEmpty = {
                    liveData.postValue(ViewState.empty())
                },
                onError = {
                    liveData.postValue(errorHandler.invoke(it))
                }
            )
        }
    }

    fun onItemClicked(index: Int) {

        // The rows are mutated in place and returned as the same objects, so items is updated too.
        // For example, clicking index 2 in single-choice mode checks only row 2, while in
        // multi-choice mode it flips row 2 and leaves the other rows as they were.
        val updatedItems = items.map {

            if (it is Item2.SelectableItem) {

                if (isPersonalSod) {
                    it.isChecked = it.position == index
                } else {
                    if (it.position == index) it.isChecked = !it.isChecked
                }

            }

            it
        }

        liveData.postValue(ViewState.success(header + updatedItems))

        canGoNext.postValue(isValid())
    }

    fun isValid(): Boolean {
        // Returns true when at least one row is checked.
        return items.any { it is Item2.SelectableItem && it.isChecked }
    }

    fun goNext() {
        goNext.postValue(
            SelectServicesViewObject(
                personalInformationViewObject = personalInformationViewObject,
                services = selectedServiceIds()
            )
        )
    }

    private fun selectedServiceIds(): List<String> {

        val ids = mutableListOf<String>()

        items.forEach {
            if (it is Item2.SelectableItem && it.isChecked) {
                // Works because position was assigned from the index in the loaded list.
                ids.add(lookupItems[it.position].id)
            }
        }

        return ids
    }
}
