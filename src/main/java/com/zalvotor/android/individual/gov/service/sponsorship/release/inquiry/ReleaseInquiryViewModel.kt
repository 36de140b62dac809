/*
 * Turns a transfer case summary and a person fetched by id into a flat list of display rows for
 * the release inquiry screen. load posts a loading state and runs the getPerson use case. On
 * success it posts the rows from buildItems, and on error it posts whatever ViewState errorHandler
 * returns, all through liveData. buildItems pairs a label resource with a value in four sections:
 * release information, new sponsor, sponsoree, and current sponsor. The display language is read
 * once, when the view model is built, and it picks which value of each localised name is shown.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.inquiry

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ReleaseInquiryViewModel(
    private val getPerson: AsyncUseCase<GetPersonInput, PersonDetails>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Observers receive every state through this field. Updates use postValue throughout, so they
     * may come from a background thread.
     */
    val liveData = MutableLiveData<ViewState<List<Item2>>>()

    /**
     * This is read only at construction, so a later language change is not reflected in rows built
     * by this instance.
     */
    private val language = appPreferences.language

    private fun buildItems(
        person: PersonDetails,
        transferSummary: SponsorshipTransferCaseSummary
    ): List<Item2> =
        buildList {
            add(Item2.Section(Resource.TextId(R.string.release_information)))
            add(Item2.Information(
                Resource.TextId(R.string.status),
                value = Resource.TextId(transferSummary.releaseStatusRes),
            ))
            add(Item2.Information(
                Resource.TextId(R.string.expiry_date),
                value = Resource.TextString(transferSummary.releaseExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)),
            ))
            add(Item2.Section(Resource.TextId(R.string.new_sponsor)))
            // If the name object or its value for the chosen language is null, the elvis operator
            // shows a dash instead.
            add(Item2.Information(
                Resource.TextId(R.string.sponsor_name),
                value = Resource.TextString(
                    transferSummary.newSponsorFullName?.getValue(language)?.dashIfEmpty() ?: "-"
                ),
            ))
            add(Item2.Information(
                Resource.TextId(R.string.id),
                value = Resource.TextString(transferSummary.newSponsorId.dashIfEmpty()),
            ))
            add(Item2.Section(Resource.TextId(R.string.sponsoree_information)))
            add(Item2.Information(
                Resource.TextId(R.string.name),
                value = Resource.TextString(person.fullName?.getValue(language)?.dashIfEmpty() ?: "-"),
            ))
            // The label comes from the person's id object rather than a fixed string resource. The
            // id value is shown as is, with no dash fallback.
            add(Item2.Information(
                Resource.TextId(person.id.formNameRes),
                value = Resource.TextString(person.id.value),
            ))
            add(Item2.Information(
                Resource.TextId(R.string.iqama_expiry_date),
                value = Resource.TextString(person.idExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)),
            ))
            add(Item2.Information(
                Resource.TextId(R.string.occupation),
                value = Resource.TextString(person.occupation.dashIfEmpty()),
            ))
            add(Item2.Section(Resource.TextId(R.string.current_sponsor)))
            add(Item2.Information(
                Resource.TextId(R.string.sponsor_name),
                value = Resource.TextString(
                    transferSummary.oldSponsorFullName?.getValue(language)?.dashIfEmpty() ?: "-"
                ),
            ))
            add(Item2.Information(
                Resource.TextId(R.string.id),
                value = Resource.TextString(transferSummary.oldSponsorId.dashIfEmpty()),
            ))
        }

    /**
     * Only the person is fetched here, while the summary is used as passed in. The rows therefore
     * combine a fresh lookup with caller-supplied case data.
     */
    fun load(
        personId: String,
        transferSummary: SponsorshipTransferCaseSummary,
    ) {
        // Loading is posted before the fetch starts, so the screen shows progress until a success
        // or error state replaces it.
        liveData.postValue(ViewState.loading())
        execute {
            getPerson.execute(
                input = GetPersonInput(personId, false),
                onSuccess = { person ->
                    liveData.postValue(ViewState.success(buildItems(person, transferSummary)))
                },
                onError = {
                    liveData.postValue(errorHandler(it))
                }
            )
        }
    }

}
