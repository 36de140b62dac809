/*
 * Turns one BayanatiAuthorization into four label/value rows for the details screen: reference
 * number, issue date, end date and ministry. It publishes them through liveData as a success state
 * when the view model is created. Within this class, no other value is ever posted, so observers
 * only see that one list.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class BayanatiDetailsViewModel(
    private val dateFormatter: DateFormatter,
    private val bayanatiAuthorization: BayanatiAuthorization,
) : BaseViewModel() {

    val liveData: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()

    init {
        // postValue hands the state to the main thread later, and LiveData keeps it as the latest
        // value, so an observer that attaches after construction still receives it.
        liveData.postValue(ViewState.success(buildInformationItems(bayanatiAuthorization)))
    }

    private fun buildInformationItems(bayanatiAuthorization: BayanatiAuthorization): List<Item2> {
        // Both dates use the short-date type with the injected formatter. Only the reference
        // number is passed through dashIfEmpty; the ministry name is shown exactly as received.
        val simpleDateFormat = DateFormatter.Type.SHORT_DATE
        return listOf(
            Item2.Information(
                title = Resource.TextId(R.string.reference_number),
                value = Resource.TextString(bayanatiAuthorization.referenceNumber.dashIfEmpty())
            ),
            Item2.Information(
                title = Resource.TextId(R.string.issue_date),
                value = Resource.TextString(
                    bayanatiAuthorization.issueDate.formatDate(simpleDateFormat, dateFormatter)
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.end_date),
                value = Resource.TextString(
                    bayanatiAuthorization.expiryDate.formatDate(simpleDateFormat, dateFormatter)
                )
            ),
            Item2.Information(
                title = Resource.TextId(R.string.authorized_ministry),
                value = Resource.TextString(bayanatiAuthorization.ministryName),
            ))
    }
}
