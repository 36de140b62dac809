/*
 * Builds a read-only review of a sector-visit authorization and submits it. On construction the
 * visit details become a list of section and label/value rows, paired with the comment and posted
 * to liveData. The three lateinit LiveData fields must be created by initialize() before goNext,
 * goToReadMore or postReferenceNumber run, or access throws. goNext sends the create request and
 * reports loading, then NEXT, OTP or a handled error; on success it keeps the reference number
 * that postReferenceNumber later publishes.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zalvotor.android.data.model.SectorVisitDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.usecase.CreateSectorVisitAuthorization
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.util.Calendar
import java.util.Date

class ReviewSectorVisitorAuthorizationViewModel(
    private val sectorVisitDetails: SectorVisitDetails,
    private val createSectorVisitAuthorization: AsyncUseCase<CreateSectorVisitAuthorization.Input, SectorVisitAuthorization>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    val liveData = MutableLiveData<Pair<List<Item2>, String>>()
    /**
     * Lateinit: reading any of these three before initialize() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goNextLiveData: MutableLiveData<ViewState<Direction>>
    lateinit var goToReadMoreLiveData: MutableLiveData<String>
    lateinit var postReferenceNumberLiveData: MutableLiveData<String>
    /**
     * Only the success callback in goNext sets this, so postReferenceNumber posts the initial
     * value until a create succeeds.
     */
    private var referenceNumber : String = ""

    init {
        // Runs during construction, so the rows are queued on liveData before any observer
        // attaches; postValue delivers them later on the main thread.
        buildItems(sectorVisitDetails)
    }

    private fun buildItems(sectorVisitDetails: SectorVisitDetails) {
        // Falls back to "-" both when no date of birth is set and when the chosen formatter
        // returns null; isGregorian picks Gregorian or Hijri formatting.
        val dateOfBirth = sectorVisitDetails.authorizedPersonDetails.authorizedPersonDateOfBirth?.let {
            if (sectorVisitDetails.authorizedPersonDetails.isGregorian)
                dateFormatter.toLocalisedGregorianShortDate(it) ?: "-"
            else
                dateFormatter.toLocalisedHijriShortDate(it) ?: "-"
        } ?: "-"

        // List order is display order: authorized-person section first, then authorization
        // details.
        val items = listOf(
            Item2.Section(Resource.TextId(R.string.authorized_person)),
            Item2.Information(
                Resource.TextId(R.string.name),
                Resource.TextString(sectorVisitDetails.authorizedPersonDetails.authorizedPersonName)
            ),
            Item2.Information(
                Resource.TextId(sectorVisitDetails.authorizedPersonDetails.authorizedPersonId.formNameRes),
                Resource.TextString(sectorVisitDetails.authorizedPersonDetails.authorizedPersonId.value)
            ),
            Item2.Information(
                Resource.TextId(R.string.date_of_birth),
                Resource.TextString(dateOfBirth)
            ),
            Item2.Section(Resource.TextId(R.string.authorization_details)),
            Item2.Information(Resource.TextId(R.string.duration), Resource.Plural(
                R.plurals.plural_days,
                sectorVisitDetails.authorizationDuration,
                sectorVisitDetails.authorizationDuration
            )),
            Item2.Information(
                Resource.TextId(R.string.end_date),
                Resource.TextString(
                    computeEndDate(sectorVisitDetails.authorizationDuration)
                        .formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                )
            ),
            Item2.Information(Resource.TextId(R.string.sector), Resource.TextString(sectorVisitDetails.sectorVisit.name.dashIfEmpty())),
            Item2.Information(
                Resource.TextId(R.string.service),
                Resource.TextString(sectorVisitDetails.sectorVisitService.name.dashIfEmpty())
            ),
        )
        // The comment travels with the rows so the screen can show it beside them.
        liveData.postValue(Pair(items, sectorVisitDetails.comment))
    }

    /**
     * Counts from the current moment, not from any start date in the details. Calendar.add carries
     * into the year, so adding 1 on a year's last day gives the next year's first day.
     */
    private fun computeEndDate(afterDays: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, afterDays)
        return calendar.time
    }

    fun goNext() {
        // Loading is posted before the request starts so the screen can show progress at once.
        goNextLiveData.postValue(ViewState.loading())
        execute {
            val input = CreateSectorVisitAuthorization.Input(
                sectorVisitDetails.sectorVisit.id,
                sectorVisitDetails.sectorVisitService.id,
                sectorVisitDetails.authorizedPersonDetails.samisIdentityId,
                sectorVisitDetails.comment
            )

            // Callbacks: success, OTP required, error
            createSectorVisitAuthorization.execute(input, {
                // Stored before NEXT is posted, so an observer reacting to NEXT can call
                // postReferenceNumber and get this value.
                referenceNumber = it.referenceNumber
                goNextLiveData.postValue(ViewState.success(Direction.NEXT))
            }, {
                // OTP is also a success state, only with a different direction; no reference
                // number is stored in this case.
                goNextLiveData.postValue(ViewState.success(Direction.OTP))
            }, {
                // errorHandler turns the failure into the ViewState posted to the screen.
                goNextLiveData.postValue(errorHandler.invoke(it))
            })
        }
    }

    fun goToReadMore() {
        goToReadMoreLiveData.postValue(sectorVisitDetails.comment)
    }

    /**
     * Call once before the other methods; calling again replaces the LiveData objects, so
     * observers on the old ones get no further updates.
     */
    fun initialize() {
        goNextLiveData = MutableLiveData()
        goToReadMoreLiveData = MutableLiveData()
        postReferenceNumberLiveData = MutableLiveData()
    }

    fun postReferenceNumber() {
        postReferenceNumberLiveData.postValue(referenceNumber)
    }

}
