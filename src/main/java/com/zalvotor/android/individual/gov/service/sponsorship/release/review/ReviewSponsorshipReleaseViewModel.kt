/*
 * Builds the rows of a sponsorship-release review screen and sends the release request, publishing
 * both through LiveData. load turns a PersonDetails and a SamisId into section and information
 * items in the app's chosen language. releaseSponsorship posts a loading state, then runs the
 * release use case inside execute and maps its outcome to a ViewState. initialize must be called
 * before releaseSponsorship, because the release LiveData is lateinit.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.review

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.sponsorship.release.review.usecase.ReleaseSponsoree
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ReviewSponsorshipReleaseViewModel(
  private val releaseSponsoree: AsyncUseCase<ReleaseSponsoree.Input, Unit>,
  private val errorHandler: ErrorHandler,
  private val dateFormatter: DateFormatter,
  appPreferences: AppPreferences
) : BaseViewModel() {

  val releaseInformationLiveData = MutableLiveData<List<Item2>>()

  /**
   * Read once at construction, so a language change made later in preferences does not reach this
   * instance's rows.
   */
  private val language = appPreferences.getLanguage()

  /**
   * Reading this before initialize throws UninitializedPropertyAccessException. Calling initialize
   * again replaces the object, so observers of the old one get no further states.
   */
  lateinit var releaseSponsoreeLiveData: MutableLiveData<ViewState<Unit>>

  fun initialize() {
    releaseSponsoreeLiveData = MutableLiveData()
  }

  fun load(person: PersonDetails, samisId: SamisId) {
    // postValue delivers on the main thread later, so load may be called from any thread.
    releaseInformationLiveData.postValue(createItems(person = person, samisId = samisId))
  }

  fun releaseSponsorship(personId: String, samisId: String) {
    // Posted before the request starts, so the view shows progress even if the result comes back
    // quickly.
    releaseSponsoreeLiveData.postValue(ViewState.loading())
    execute {
      releaseSponsoree.execute(input = ReleaseSponsoree.Input(personId = personId, samisId = samisId),
        onSuccess = { releaseSponsoreeLiveData.postValue(ViewState.success(Unit)) },
        // The remote answers a release with an empty outcome (its Location only names the code's
        // verification), as it does an accepted transfer: both go on to the one-time code.
        onEmpty = { releaseSponsoreeLiveData.postValue(ViewState.success(Unit)) },
        onError = { errorMessage -> releaseSponsoreeLiveData.postValue(errorHandler(errorMessage)) })
    }
  }

  /**
   * Sponsor rows come first, then the sponsoree's. The ?: "-" covers both a null fullName and a
   * null value for the current language.
   */
  private fun createItems(person: PersonDetails, samisId: SamisId) = listOf(
    Item2.Section(title = Resource.TextId(R.string.new_sponsor)),
    Item2.Information(title = Resource.TextId(R.string.sponsor_name),
      value = Resource.TextString(samisId.fullName?.getValue(language)?.dashIfEmpty() ?: "-")),
    Item2.Information(title = Resource.TextId(samisId.userId.formNameRes),
      value = Resource.TextString(samisId.userId.value)),
    Item2.Section(title = Resource.TextId(R.string.sponsoree_information)),
    Item2.Information(title = Resource.TextId(R.string.name), value = Resource.TextString(person.fullName?.getValue(language)?.dashIfEmpty() ?: "-")),
    Item2.Information(title = Resource.TextId(person.id.formNameRes),
      value = Resource.TextString(person.id.value)),
    Item2.Information(title = Resource.TextId(R.string.iqama_expiry_date),
      value = Resource.TextString(person.idExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))),
    Item2.Information(title = Resource.TextId(R.string.occupation), value = Resource.TextString(name = person.occupation.dashIfEmpty()))
  )
}
