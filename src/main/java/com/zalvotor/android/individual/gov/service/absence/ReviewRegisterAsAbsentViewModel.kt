/*
 * Builds the read-only summary of a person that is shown before registering them as absent, and
 * sends that registration. initialize() posts the summary items to infoLiveData and replaces
 * registeredAsAbsentLiveData with a fresh, empty instance. Screens must observe
 * registeredAsAbsentLiveData only after that call. Otherwise they keep watching the old instance.
 * registerAsAbsent() posts loading and then runs the use case with the person's id value. Each
 * outcome is posted to registeredAsAbsentLiveData as a success, empty or error state.
 */
package com.zalvotor.android.individual.gov.service.absence

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AbsentCaseTransaction
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ReviewRegisterAsAbsentViewModel(
    private val personDetails: PersonDetails,
    private val registerAsAbsentUseCase: AsyncUseCase<String, AbsentCaseTransaction>,
    private val dateFormatter: DateFormatter,
    private val errorHandler: ErrorHandler,
    appPreferences: AppPreferences
) : BaseViewModel() {

    private val language = appPreferences.language

    var infoLiveData: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()
    var registeredAsAbsentLiveData: MutableLiveData<ViewState<AbsentCaseTransaction>> = MutableLiveData()

    private fun buildInfoItems(): List<Item2> {
        // Falls back to a dash when the person has no name in the current language
        val name = personDetails.fullName?.getValue(language)?.let { it.dashIfEmpty() } ?: "-"

        val formNameRes = personDetails.id.formNameRes
        val IdNumberValue = personDetails.id.value

        // Uses the short date style of the injected formatter.
        val iqamaExpiryDate = personDetails.idExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)

        val nationality = personDetails.nationality.dashIfEmpty()
        val occupation = personDetails.occupation.dashIfEmpty()

        // The list order is the display order: one section header, then five label and value rows.
        return listOf(
            Item2.Section(
                Resource.TextId(R.string.sponsoree_information)
            ),
            Item2.Information(
                Resource.TextId(R.string.name),
                Resource.TextString(name)
            ),
            Item2.Information(
                Resource.TextId(formNameRes),
                Resource.TextString(IdNumberValue)
            ),
            Item2.Information(
                Resource.TextId(R.string.iqama_expiry_date),
                Resource.TextString(iqamaExpiryDate)
            ),
            Item2.Information(
                Resource.TextId(R.string.nationality),
                Resource.TextString(nationality)
            ),
            Item2.Information(
                Resource.TextId(R.string.occupation),
                Resource.TextString(occupation)
            )
        )
    }

    fun initialize() {
        infoLiveData.postValue(ViewState.success(buildInfoItems()))
        // A new instance holds no value, so a previous loading, success or error state is not
        // delivered to new observers.
        registeredAsAbsentLiveData = MutableLiveData()
    }

    fun registerAsAbsent() {
        // Posted before execute, so observers see loading before the asynchronous call starts.
        registeredAsAbsentLiveData.postValue(ViewState.loading())

        execute {
            // The three lambdas post success with the returned transaction, an empty state, and
            // the state that errorHandler maps the error to.
            registerAsAbsentUseCase.execute(
                personDetails.id.value,
                {
                    registeredAsAbsentLiveData.postValue(ViewState.success(it))
                },
                {
                    registeredAsAbsentLiveData.postValue(ViewState.empty())
                },
                {
                    // errorHandler's result is posted directly, so it yields a
                    // ViewState<AbsentCaseTransaction>.
                    registeredAsAbsentLiveData.postValue(errorHandler(it))
                }
            )
        }
    }
}
