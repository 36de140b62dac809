/*
 * Loads one stored digital card by id from app preferences and publishes it to the screen as a
 * ViewState of DigitalCardViewObject. Construction calls load, which continues only when
 * preferences report stored cards. loadDigitalIdentity posts a loading state, fetches the card
 * inside execute, caches it in digitalIdentity, and hands it to one of three publish methods by
 * subtype. Each publish method decodes the photo, builds activate and delete actions, resolves
 * text in the stored language, and posts a success state. deleteDigitalCard reads the cached
 * identity, so it needs a load to have completed first.
 */
package com.zalvotor.android.individual.my_services.digital_cards.view_card

import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalCardAction
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity.CitizenDigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity.DrivingLicenseDigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity.ResidentDigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.getIdNumberResource
import com.zalvotor.android.individual.my_services.digital_cards.utils.deleteDigitalCard
import com.zalvotor.android.individual.my_services.digital_cards.utils.retrieveDigitalCardById
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ViewDigitalCardViewModel(
  private val appPreferences: IndividualAppPreferences,
  private val dateFormatter: DateFormatter,
  private val digitalCardId: String,
  private val isDigitalCardExpired: Boolean,
  private val userId: String?
) : BaseViewModel() {

  /**
   * This class posts only loading and success states here; what the screen sees when the block
   * inside execute throws depends on execute.
   */
  val viewObjectLiveData = MutableLiveData<ViewState<DigitalCardViewObject>>()
  /**
   * Carries the card id paired with the expiry flag, e.g. ("abc", true), for whoever observes a
   * language change.
   */
  val changeLanguageLiveData = MutableLiveData<Pair<String, Boolean>>()

  /**
   * Assigned only inside loadDigitalIdentity; reading it earlier, as deleteDigitalCard does,
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var digitalIdentity: DigitalIdentity

  /**
   * Read once at construction, so a language or calendar change stored later is not seen by this
   * instance.
   */
  private val language = appPreferences.getLanguage()
  private val calendarType = appPreferences.getCalendarType()

  /**
   * Kotlin runs initializers in textual order, so this block must stay below language and
   * calendarType, which the publish methods read.
   */
  init {
    load()
  }

  fun deleteDigitalCard() {
    appPreferences.deleteDigitalCard(digitalIdentity.digitalCardId)
  }

  /**
   * True for both null and "".
   */
  fun isUserIdEmpty() = userId.isNullOrEmpty()

  fun loadDigitalIdentity() {
    viewObjectLiveData.postValue(ViewState.loading())
    execute {
      // A missing card becomes an exception inside execute's block, so no success state is posted
      // for it.
      digitalIdentity = appPreferences.retrieveDigitalCardById(digitalCardId)
        ?: throw NullPointerException("no digital id")
      // digitalIdentity is a mutable property, so Kotlin cannot smart-cast it and each branch
      // casts explicitly. If none of the three types matches, nothing is posted after loading.
      when (digitalIdentity) {
        is ResidentDigitalIdentity -> publishResidentCard(digitalIdentity as ResidentDigitalIdentity)
        is CitizenDigitalIdentity -> publishCitizenCard(digitalIdentity as CitizenDigitalIdentity)
        is DrivingLicenseDigitalIdentity -> publishDrivingLicense(digitalIdentity as DrivingLicenseDigitalIdentity)
      }
    }
  }

  /**
   * Only forwards the constructor values; the card is not reloaded here.
   */
  fun changeLanguage() = changeLanguageLiveData.postValue(digitalCardId to isDigitalCardExpired)

  private fun publishCitizenCard(digitalIdentity: CitizenDigitalIdentity) {
    // Flag 0 is Base64.DEFAULT; BitmapFactory returns null when the bytes are not a decodable
    // image, and that null is passed on as the image.
    val bitmapBytes: ByteArray = Base64.decode(digitalIdentity.photo, 0)
    val image = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)
    // A card without an identityType aborts publishing with an exception.
    val type = digitalIdentity.identityType ?: throw NullPointerException("type shouldn't be null")
    val action = DigitalCardAction.ActivateDigitalId(type, isUserIdEmpty())
    // The lambda calls deleteDigitalCard, which removes the card by the cached identity's
    // digitalCardId.
    val removeAction = DigitalCardAction.DeleteDigitalCard(appPreferences, type) { deleteDigitalCard() }

    // Hyphens are stripped, so a title of "-" becomes "".
    val gender = digitalIdentity.title.getValue(language).replace("-", "")
    val name = digitalIdentity.fullName.getValue(language)
    val id = Resource.TextId(R.string.id_number_template, digitalIdentity.idNumber)
    // The date is rendered through appPreferences; a null date shows "-".
    val expiryDate = digitalIdentity.idExpiryDate?.value(appPreferences) ?: "-"
    val eServiceId = digitalIdentity.idNo
    val primaryId = digitalIdentity.idVersionNumber
    val nationality = digitalIdentity.birthCity.getValue(language)
    val cardIssuer = digitalIdentity.issuePlace.getValue(language)
    // A null rendered date gives "-"; a non-null one goes through dashIfEmpty.
    val dateOfBirth = digitalIdentity.dateOfBirth.value(appPreferences)?.let { it.dashIfEmpty() } ?: "-"
    val userProfileViewObject = BasicUserDetailsViewObject(
      image, gender, name, id, expiryDate,
      eServiceId, primaryId, nationality, dateOfBirth, cardIssuer
    )
    viewObjectLiveData.postValue(
      ViewState.success(
        DigitalCardViewObject(
          isDigitalCardExpired = isDigitalCardExpired,
          digitalCardType = type,
          activateDigitalCardAction = action,
          deleteDigitalCardAction = removeAction,
          basicUserDetailsViewObject = userProfileViewObject
        )
      )
    )
  }

  private fun publishDrivingLicense(digitalIdentity: DrivingLicenseDigitalIdentity) {
    val bitmapBytes: ByteArray = Base64.decode(digitalIdentity.photo, 0)
    val image = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)
    // Unlike the identity cards, activation here is keyed by the card id rather than the identity
    // type, and it is built before the type check.
    val action = DigitalCardAction.ActivateDigitalDrivingLicense(digitalIdentity.digitalCardId, isUserIdEmpty())
    val type = digitalIdentity.identityType ?: throw NullPointerException("type shouldn't be null")
    val removeAction = DigitalCardAction.DeleteDigitalCard(appPreferences, type) { deleteDigitalCard() }

    val name = digitalIdentity.fullName.getValue(language)
    // The label resource is chosen from the id number itself instead of a fixed template.
    val id = Resource.TextId(getIdNumberResource(digitalIdentity.idNumber), digitalIdentity.idNumber)
    // License dates use the stored calendar type and the SHORT_DATE pattern; a null date passes
    // null into formatDate.
    val expiryDate = digitalIdentity.licenseExpiryDate?.value(calendarType).formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
    val eServiceId = digitalIdentity.idNo
    val category = digitalIdentity.licenseTypeDesc.getValue(language)
    val issuedDate = digitalIdentity.licenseIssueDate?.value(calendarType).formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
    // Unlike the other two cards, an empty rendered birth date is shown as is here, not through
    // dashIfEmpty.
    val dateOfBirth = digitalIdentity.dateOfBirth.value(appPreferences) ?: "-"
    val bloodType = digitalIdentity.bloodType
    val nationality = digitalIdentity.nationality.getValue(language)

    val userProfileViewObject = DrivingLicenseViewObject(
      image, name, id, expiryDate,
      eServiceId, category, issuedDate,
      dateOfBirth, bloodType, nationality
    )
    viewObjectLiveData.postValue(
      ViewState.success(
        DigitalCardViewObject(
          isDigitalCardExpired = isDigitalCardExpired,
          digitalCardType = type,
          activateDigitalCardAction = action,
          deleteDigitalCardAction = removeAction,
          drivingLicenseViewObject = userProfileViewObject
        )
      )
    )
  }

  private fun publishResidentCard(digitalIdentity: ResidentDigitalIdentity) {
    val bitmapBytes: ByteArray = Base64.decode(digitalIdentity.photo, 0)
    val image = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)
    val type = digitalIdentity.identityType ?: throw NullPointerException("type shouldn't be null")
    val action = DigitalCardAction.ActivateDigitalId(type, isUserIdEmpty())
    val removeAction = DigitalCardAction.DeleteDigitalCard(appPreferences, type) { deleteDigitalCard() }

    val gender = digitalIdentity.title.getValue(language).replace("-", "")
    val name = digitalIdentity.fullName.getValue(language)
    // Same layout as the citizen card except for the iqama label template.
    val id = Resource.TextId(R.string.iqama_number_template, digitalIdentity.idNumber)
    val expiryDate = digitalIdentity.idExpiryDate?.value(appPreferences) ?: "-"
    val eServiceId = digitalIdentity.idNo
    val primaryId = digitalIdentity.idVersionNumber
    val nationality = digitalIdentity.birthCity.getValue(language)
    val cardIssuer = digitalIdentity.issuePlace.getValue(language)
    val dateOfBirth = digitalIdentity.dateOfBirth.value(appPreferences)?.let { it.dashIfEmpty() } ?: "-"
    val userProfileViewObject = BasicUserDetailsViewObject(
      image, gender, name, id, expiryDate,
      eServiceId, primaryId, nationality, dateOfBirth, cardIssuer
    )

    // Resident-only section, posted next to the basic details; sponsorId is shown raw while the
    // other fields are localized.
    val religion = digitalIdentity.religion.getValue(language)
    val resNationality = digitalIdentity.nationality.getValue(language)
    val residentOccupation = digitalIdentity.occupation.getValue(language)
    val sponsoredId = digitalIdentity.sponsorId
    val sponsorName = digitalIdentity.sponsorName.getValue(language)
    val residentInfo = ResidentInfoViewObject(religion, resNationality, residentOccupation, sponsoredId, sponsorName)

    viewObjectLiveData.postValue(
      ViewState.success(
        DigitalCardViewObject(
          isDigitalCardExpired = isDigitalCardExpired,
          digitalCardType = type,
          activateDigitalCardAction = action,
          deleteDigitalCardAction = removeAction,
          basicUserDetailsViewObject = userProfileViewObject,
          residentInfoViewObject = residentInfo
        )
      )
    )
  }

  /**
   * When no cards are stored, nothing is posted and viewObjectLiveData stays without a value.
   */
  fun load() {
    if (appPreferences.hasDigitalCards()) {
      loadDigitalIdentity()
    }
  }
}
