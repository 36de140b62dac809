/*
 * Builds and holds the screen state for choosing which authorization services to grant and until
 * which date. The constructor sorts the services by name, turns them into a section, a header and
 * one selectable row per service, and posts that state and the current date. Row clicks and date
 * picks replace the held view object and repost it with its validity. `initialise` must run before
 * `goNext`, which packs the checked services, the end date and the person details into one result.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.service

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import com.zalvotor.android.data.model.AuthorizationService
import com.zalvotor.android.data.model.AuthorizedServicesDetails
import com.zalvotor.android.individual.R
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.date.DateFormatter
import java.util.Calendar

class ChooseAuthorizedServiceViewModel(
    services: List<AuthorizationService>,
    private val authorizedPersonDetails: AddAuthorizedPersonViewObject,
    private val dateFormatter: DateFormatter,
) : BaseViewModel() {
    val liveData = MutableLiveData<ChooseAuthorizedServicesViewObject>()
    /**
     * Created only by `initialise`, so `goNext` before it throws
     * `UninitializedPropertyAccessException`, and each call swaps in a new instance that observers
     * must attach to again.
     */
    lateinit var goNextLiveData: MutableLiveData<AuthorizedServicesDetails>
    val canProceedLiveData = MutableLiveData<Boolean>()
    val currentTimeLiveData = MutableLiveData<TimeViewObject>()
    /**
     * Holds the chosen end date; until `setEndDate` runs it keeps the moment the view model was
     * created, and `goNext` sends that.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Row positions index into this sorted copy, not into the constructor's list.
     */
    private val services = services.sortedBy { it.name }
    private var viewObject: ChooseAuthorizedServicesViewObject

    init {
        val year = calendar.get(Calendar.YEAR)
        // `Calendar.MONTH` is zero-based, so January is posted as 0.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)
        currentTimeLiveData.postValue(
            TimeViewObject(
                year = year,
                month = month,
                day = day
            )
        )

        // Positions follow the sorted order: services "B" and "A" give row "A" at position 0 and
        // "B" at position 1.
        viewObject = (listOf(
            Item2.Section(Resource.TextId(R.string.authorized_services)),
            Item2.Header(Resource.TextId(R.string.authorized_services_selection_hint))
        ) + this.services.mapIndexed { index, authorizationService ->
            Item2.SelectableItem(
                name = Resource.TextString(authorizationService.name),
                position = index
            )
        }).let { items ->
            ChooseAuthorizedServicesViewObject(items = items)
        }
        liveData.postValue(viewObject)
        canProceedLiveData.postValue(viewObject.isValid)
    }

    /**
     * Section and header entries are dropped, and each checked row is mapped back through its
     * position into the sorted services.
     */
    fun selectedServices(items: List<Item2>): List<AuthorizationService> =
        items.mapNotNull { item ->
            return@mapNotNull when (item) {
                is Item2.SelectableItem -> {
                    if (item.isChecked) this.services[item.position]
                    else null
                }
                else -> null
            }
        }

    fun goNext() = AuthorizedServicesDetails(
        endDate = calendar.time,
        services = selectedServices(viewObject.items),
        authorizedPersonDetails = authorizedPersonDetails
    ).let(goNextLiveData::postValue)

    fun initialise() {
        goNextLiveData = MutableLiveData()
    }

    fun onItemClicked(position: Int) {
        // The same item objects are returned after being flipped, so the new view object shares
        // them with the old one.
        viewObject.items.map { item ->
            // The clicked item is toggled in place
            if (item is Item2.SelectableItem && item.position == position) item.isChecked = !item.isChecked
            item
        }
            .let { viewObject.copy(items = it) }
            .also { viewObject = it }
            .also {
                liveData.postValue(it)
                canProceedLiveData.postValue(it.isValid)
            }
    }

    fun setEndDate(year: Int, month: Int, day: Int) {
        // Setting 23:59:59 makes the end date cover the whole chosen day.
        calendar.set(year, month, day, 23, 59, 59)
        // The formatted date goes to `copy` as its first positional argument, and the row items
        // are kept unchanged.
        dateFormatter.toLocalisedGregorianShortDate(calendar.time).let(viewObject::copy).also { viewObject = it }
            .also {
                liveData.postValue(it)
                canProceedLiveData.postValue(it.isValid)
            }
    }
}
