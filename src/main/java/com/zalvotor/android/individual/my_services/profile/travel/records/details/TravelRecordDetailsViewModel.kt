/*
 * Turns one TravelRecordSummary into the list items that the details screen shows. When the view
 * model is constructed, it builds the items once and posts them as a success ViewState. The
 * fragment reads that state through watch, and nothing updates it afterwards.
 */
package com.zalvotor.android.individual.my_services.profile.travel.records.details

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.TravelRecordSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class TravelRecordDetailsViewModel(
    record: TravelRecordSummary,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    /**
     * buildItems runs inside this initializer and reads dateFormatter, which is already assigned
     * as a constructor property. postValue sets the value later on the main thread, so the
     * LiveData stays empty until then.
     */
    private val viewState = MutableLiveData<ViewState<List<Item2>>>().apply {
        postValue(ViewState.success(buildItems(record)))
    }

    /**
     * Yields two sections in display order, departure then arrival, with four rows each, ten items
     * in all. The same carrier label appears twice: carrierTo under departure and carrierFrom
     * under arrival. Text fields pass through dashIfEmpty, and both dates are formatted as
     * SHORT_DATE with the injected formatter.
     */
    fun buildItems(record: TravelRecordSummary) = listOf<Item2>(
        Item2.Section(Resource.TextId(R.string.departure)),
        Item2.InformationWithImage(
            Resource.TextId(R.string.exit_to),
            Resource.TextString(record.exitTo.dashIfEmpty()),
            record.countryToImage,
            R.drawable.ic_flag
        ),
        Item2.Information(Resource.TextId(R.string.exit_from), Resource.TextString(record.exitFrom.dashIfEmpty())),
        Item2.Information(Resource.TextId(R.string.carrier), Resource.TextString(record.carrierTo.dashIfEmpty())),
        Item2.Information(
            Resource.TextId(R.string.departure_date),
            Resource.TextString(record.travelDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
        ),
        Item2.Section(Resource.TextId(R.string.arrival)),
        Item2.Information(Resource.TextId(R.string.arrive_at), Resource.TextString(record.arrivalTo.dashIfEmpty())),
        Item2.Information(Resource.TextId(R.string.arrive_from), Resource.TextString(record.arrivalFrom.dashIfEmpty())),
        Item2.Information(Resource.TextId(R.string.carrier), Resource.TextString(record.carrierFrom.dashIfEmpty())),
        Item2.Information(
            Resource.TextId(R.string.arrival_date),
            Resource.TextString(record.checkInDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
        )
    )

    /**
     * Returns the mutable LiveData itself rather than a read-only view of it.
     */
    fun watch(): MutableLiveData<ViewState<List<Item2>>> = viewState
}
