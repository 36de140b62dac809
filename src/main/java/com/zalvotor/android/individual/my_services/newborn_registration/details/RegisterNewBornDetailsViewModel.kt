/*
 * Loads one newborn registration case, turns it into display rows, and submits a registration
 * request for it. Constructing the view model calls load, which posts a loading state to liveData
 * and then a success list, an empty state or a mapped error, and keeps the fetched record.
 * onRegisterNewbornClick takes the case id from that stored record and passes it to
 * registerNewborn, which reports loading, success or error on transactionLiveData. The click
 * handler does nothing until a load has succeeded with a summary that holds a case id.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.NewbornRegistration
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.getNameRes
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.changeArabicTimeUnitToShortFormat
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class RegisterNewBornDetailsViewModel(
    private val newbornRegistrationCaseId: String,
    val hasPendingChilds: Boolean,
    private val getNewbornRegistrationUseCase: AsyncUseCase<String, NewbornRegistration>,
    private val registerNewBornUseCase: AsyncUseCase<String, NewbornRegistrationTransaction>,
    private val errorHandler: ErrorHandler,
    appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    /**
     * Set only by a successful load and kept across later failed reloads; while it is null the
     * click handler is a no-op.
     */
    private var newbornRegistration: NewbornRegistration? = null

    val liveData = MutableLiveData<ViewState<List<Item2>>>()
    val transactionLiveData = MutableLiveData<ViewState<NewbornRegistrationTransaction>>()
    /**
     * Read once at construction and used to pick which variant of each full name is shown.
     */
    private val language = appPreferences.language

    /**
     * This block must stay below liveData and language, because Kotlin runs initializers in
     * declaration order and load posts to liveData.
     */
    init {
        load()
    }

    /**
     * Always returns the same 13 rows in a fixed order: a section header, five registration rows,
     * a section header, five newborn rows and a closing footnote.
     */
    fun buildDetailItems(request: NewbornRegistration): List<Item2> {
        // Missing summary fields fall back to "-", and dashIfEmpty covers blank values. A sex
        // resource id of -1 from getNameRes is treated as having no label and shows
        // Resource.Default. The date of birth is formatted twice, once as a short date and once as
        // a time.
        return listOf<Item2>(
            Item2.Section(
                title = Resource.TextId(R.string.registration_details)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.hospital_details),
                value = Resource.TextString(request.hospitalName)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.father_name),
                value = Resource.TextString(request.fatherFullName.getValue(language).dashIfEmpty())
            ),
            Item2.Information(
                title = Resource.TextId(R.string.father_id_number),
                value = Resource.TextString(request.fatherId.value.dashIfEmpty())
            ),
            Item2.Information(
                title = Resource.TextId(R.string.mother_name),
                value = Resource.TextString(request.newbornRegistrationSummary?.motherFullName?.getValue(language)?.dashIfEmpty() ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(R.string.mother_id_number),
                value = Resource.TextString(request.motherId.value.dashIfEmpty())
            ),
            Item2.Section(
                title = Resource.TextId(R.string.newborn_details)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.name),
                value = Resource.TextString(request.newbornRegistrationSummary?.newbornName ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(R.string.sex),
                value = request.newbornRegistrationSummary?.newbornGender?.getNameRes()
                    ?.takeIf { it != -1 }?.let { Resource.TextId(it) } ?: Resource.Default
            ),
            Item2.Information(
                title = Resource.TextId(R.string.date_of_delivery),
                value = Resource.TextString(request.newbornRegistrationSummary?.newbornDateOfBirth
                    ?.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter) ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(R.string.time_of_delivery),
                value = Resource.TextString(request.newbornRegistrationSummary?.newbornDateOfBirth
                    ?.formatDate(DateFormatter.Type.TIME, dateFormatter)?.changeArabicTimeUnitToShortFormat() ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(R.string.place_of_delivery),
                value = Resource.TextString(request.newbornRegistrationSummary?.placeOfBirth ?: "-")
            ),
            Item2.Header(
                description = Resource.TextId(R.string.review_newborn_registration_footnote)
            )
        )
    }

    /**
     * The case id comes from the caller rather than the constructor. Loading is posted before the
     * call starts, so observers see it even if the use case answers at once.
     */
    fun registerNewborn(caseId: String) {
        transactionLiveData.postValue(ViewState.loading())

        // Results go out through postValue, so the callbacks may run off the main thread.
        // errorHandler maps a failure straight to a ViewState.
        execute {
            registerNewBornUseCase.execute(
                caseId,
                onSuccess = { response ->
                    transactionLiveData.postValue(ViewState.success(response))
                },
                onError = { error ->
                    transactionLiveData.postValue(errorHandler.invoke(error))
                }
            )
        }
    }

    /**
     * Public so it can be called again to retry. The response is stored before the rows are
     * posted, so a click that follows a shown success always finds a record.
     */
    fun load() {
        liveData.postValue(ViewState.loading())

        execute {
            getNewbornRegistrationUseCase.execute(
                newbornRegistrationCaseId,
                onSuccess = { response ->
                    newbornRegistration = response
                    liveData.postValue(ViewState.success(buildDetailItems(response)))
                },
                onEmpty = {
                    liveData.postValue(ViewState.empty())
                },
                onError = { error ->
                    liveData.postValue(errorHandler.invoke(error))
                }
            )
        }
    }

    /**
     * The id must come from the fetched summary. If the record, its summary or the id is null,
     * nothing is posted and the click is ignored.
     */
    fun onRegisterNewbornClick() {
        newbornRegistration?.newbornRegistrationSummary?.newbornRegistrationCaseId?.let { id ->
            registerNewborn(id)
        }
    }
}
