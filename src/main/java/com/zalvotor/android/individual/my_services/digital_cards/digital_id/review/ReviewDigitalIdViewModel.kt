/*
 * Loads the digital identity card of one configured type, checks whether it has expired against a
 * date from the server, and publishes either review rows or an error through itemsLiveData.
 * Loading starts at construction, but only if configuration allows the card type. createDigitalId
 * later fetches the profile photo, builds a citizen or resident identity and stores it locally.
 * The lateinit fields userId, evdaraSystemDate and digitalIdentitySummary are set only by a
 * successful load, so createDigitalId and activateDigitalDrivingLicense rely on that load having
 * completed. goNextLiveData must be created by initialise before activateDigitalDrivingLicense
 * runs.
 */
package com.zalvotor.android.individual.my_services.digital_cards.digital_id.review

import android.util.Base64

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.DigitalIqamaIdCard
import com.zalvotor.android.data.model.DigitalNationalIdCard
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.BuildConfig
import com.zalvotor.android.individual.ProfileImage
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.app.EvdaraIndividual
import com.zalvotor.android.individual.fromDayToMilliSecond
import com.zalvotor.android.individual.fromSecondToMilliSecond
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.getMinimumExpirationDate
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.getTimeReference
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.isDocumentExpired
import com.zalvotor.android.individual.my_services.digital_cards.utils.areThereDigitalCardsBelongToAnotherUser
import com.zalvotor.android.individual.my_services.digital_cards.utils.storeDigitalCard
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.PhotoRemote
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.data.model.doOnError
import com.zenrenex.data.model.doOnSuccess

import java.util.Date

/**
 * digitalCardType decides which card branch every method follows. expiredErrorMessage is attached
 * to the 409 error that is posted when the card has already expired.
 */
class ReviewDigitalIdViewModel(
        private val photoRemote: PhotoRemote,
        private val getRemoteDigitalCardsInfo: AsyncUseCase<String?, List<DigitalCardSummaryModel>>,
        private val getEvdaraSystemDate: AsyncUseCase<Unit, Date>,
        private val errorHandler: ErrorHandler,
        private val appPreferences: IndividualAppPreferences,
        private val digitalCardType: DigitalCardType,
        private val configurationRepository: ConfigurationRepository,
        private val expiredErrorMessage : LocalizedValue
) :
        BaseViewModel() {

    /**
     * The language is read once at construction, so rows built later keep it even if the
     * preference changes.
     */
    private val language = appPreferences.getLanguage()
    val itemsLiveData = MutableLiveData<ViewState<ReviewDigitalIdViewObject>>()
    /**
     * On success this carries the stored card's digitalCardId and the validity length in
     * milliseconds, not an absolute expiry time.
     */
    val createDigitalIdLiveData = MutableLiveData<ViewState<Pair<String, Long>>>()
    /**
     * This has no value until initialise runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goNextLiveData : MutableLiveData<Boolean>
    /**
     * Assigned only inside buildItems, and only when the summary holds details for the selected
     * card type.
     */
    private lateinit var userId: String
    /**
     * Set by the system date callback in getDigitalIdentity; both store methods use it as the base
     * for the card's validity window.
     */
    private lateinit var evdaraSystemDate: Date
    /**
     * Holds the card's Gregorian expiry, or the device's current time when the card has none.
     */
    private lateinit var idExpiryDate: Date

    /**
     * Holds the first remote summary whose type matches digitalCardType; the store path reads it
     * back when createDigitalId runs.
     */
    lateinit var digitalIdentitySummary: DigitalCardSummaryModel

    /**
     * This runs during construction, so the loading state or an error is posted before any
     * observer attaches; postValue keeps only the latest value for observers.
     */
    init {
        if (isDigitalIdAllowed()) {
            getDigitalIdentity()
        } else {
            // A card type that is not allowed gets the same -46 error as a card that cannot be
            // found.
            itemsLiveData.postValue(errorHandler.invoke(ErrorMessage(-46)))
        }
    }


    /**
     * Each null localized field is shown as "-". The ID number is shown unchanged, and the version
     * number is shown as its string form.
     */
    private fun buildNationalIdItems(digitalNationalIdCard: DigitalNationalIdCard): List<Item2> {
        return listOf(
                Item2.Section(Resource.TextId(R.string.personal_information)),
                Item2.Information(Resource.TextId(R.string.name),
                        Resource.TextString(digitalNationalIdCard.fullName?.getValue(language) ?: "-")),
                Item2.Information(Resource.TextId(R.string.date_of_birth),
                        Resource.TextString(digitalNationalIdCard.dateOfBirth.value(appPreferences) ?: "-")),
                Item2.Information(Resource.TextId(R.string.place_of_birth),
                        Resource.TextString(digitalNationalIdCard.placeOfBirth?.getValue(language) ?: "-")),

                Item2.Section(Resource.TextId(R.string.document_information)),
                Item2.Information(Resource.TextId(R.string.issuing_place),
                        Resource.TextString(digitalNationalIdCard.issuingPlace?.getValue(language) ?: "-")),
                Item2.Information(Resource.TextId(R.string.expiry_date),
                        Resource.TextString(digitalNationalIdCard.idExpiryDate?.value(appPreferences) ?: "-")),
                Item2.Information(Resource.TextId(R.string.id_number),
                        Resource.TextString(digitalNationalIdCard.userId)),
                Item2.Information(Resource.TextId(R.string.id_version),
                        Resource.TextString(digitalNationalIdCard.idVersionNumber.toString()))
        )
    }

    /**
     * Posts whether stored digital cards belong to a user other than userId. It needs initialise
     * and a successful load to have run first.
     */
    fun activateDigitalDrivingLicense() {
        goNextLiveData.postValue(areThereDigitalCardsBelongToAnotherUser(appPreferences, userId))
    }

    /**
     * Builds three sections: personal, iqama and sponsor. Missing localized values are shown as
     * "-", while sponsorId is passed through with no fallback.
     */
    private fun buildIqamaIdItems(digitalIqamaIdCard: DigitalIqamaIdCard): List<Item2> {
        return listOf(
                Item2.Section(Resource.TextId(R.string.personal_information)),
                Item2.Information(Resource.TextId(R.string.name),
                        Resource.TextString(digitalIqamaIdCard.fullName?.getValue(language) ?: "-")),
                Item2.Information(Resource.TextId(R.string.date_of_birth),
                        Resource.TextString(digitalIqamaIdCard.dateOfBirth.value(appPreferences) ?: "-")),
                Item2.Information(Resource.TextId(R.string.place_of_birth),
                        Resource.TextString(digitalIqamaIdCard.placeOfBirth?.getValue(language) ?: "-")),
                Item2.Information(Resource.TextId(R.string.occupation),
                        Resource.TextString(digitalIqamaIdCard.occupation?.getValue(language) ?: "-")),
                Item2.Information(Resource.TextId(R.string.nationality),
                        Resource.TextString(digitalIqamaIdCard.nationality?.getValue(language) ?: "-")),
                Item2.Information(Resource.TextId(R.string.religion),
                        Resource.TextString(digitalIqamaIdCard.religion?.getValue(language) ?: "-")),

                Item2.Section(Resource.TextId(R.string.iqama_information)),
                Item2.Information(Resource.TextId(R.string.issuing_place),
                        Resource.TextString(digitalIqamaIdCard.issuingPlace?.getValue(language) ?: "-")),
                Item2.Information(Resource.TextId(R.string.expiry_date),
                        Resource.TextString(digitalIqamaIdCard.idExpiryDate?.value(appPreferences) ?: "-")),
                Item2.Information(Resource.TextId(R.string.iqama_number),
                        Resource.TextString(digitalIqamaIdCard.userId)),
                Item2.Information(Resource.TextId(R.string.id_version),
                        Resource.TextString(digitalIqamaIdCard.idVersionNumber.toString())),

                Item2.Section(Resource.TextId(R.string.sponsor_information)),
                Item2.Information(Resource.TextId(R.string.sponsor_name),
                        Resource.TextString(digitalIqamaIdCard.sponsorName?.getValue(language) ?: "-")),
                Item2.Information(Resource.TextId(R.string.sponsor_id),
                        Resource.TextString(digitalIqamaIdCard.sponsorId)))
    }

    /**
     * Besides returning rows, this assigns userId. When the matching card details are null, the
     * list comes back empty and userId stays unassigned.
     */
    private fun buildItems(): List<Item2> =
            when (digitalCardType) {
                DigitalCardType.NATIONAL_ID -> {
                    digitalIdentitySummary.digitalNationalIdCard?.let {
                        userId = it.userId
                        buildNationalIdItems(it)
                    } ?: listOf()
                }
                DigitalCardType.IQAMA_ID -> {
                    digitalIdentitySummary.digitalIqamaIdCard?.let {
                        userId = it.userId
                        buildIqamaIdItems(it)
                    } ?: listOf()
                }
                else -> listOf()
            }

    /**
     * The loading state goes out first. If getCall returns null, the block returns early and
     * nothing further is posted to createDigitalIdLiveData.
     */
    fun createDigitalId() {
        createDigitalIdLiveData.postValue(ViewState.loading())

        execute {

            (ProfileImage(userId).getCall(photoRemote) ?: return@execute)

                .doOnSuccess { imageByteArray ->
                    storeDigitalId(imageByteArray, digitalIdentitySummary)
                }?.doOnError {
                    // A failed photo download still stores the card, using an empty byte array
                    // that Base64 encodes to an empty image string.
                    storeDigitalId(byteArrayOf(), digitalIdentitySummary)
                }
        }
    }

    /**
     * Throws IllegalArgumentException when the summary has no details for the selected type. Any
     * other card type stores nothing and posts no result.
     */
    private fun storeDigitalId(imageByteArray: ByteArray, digitalIdentitySummary: DigitalCardSummaryModel) {
        when (digitalCardType) {
            DigitalCardType.NATIONAL_ID -> {
                val digitalNationalIdCard = digitalIdentitySummary.digitalNationalIdCard
                        ?: throw IllegalArgumentException("no id details")
                storeNationalIdCard(digitalNationalIdCard, imageByteArray)
            }
            DigitalCardType.IQAMA_ID -> {
                val digitalIqamaIdCard = digitalIdentitySummary.digitalIqamaIdCard
                        ?: throw IllegalArgumentException("no id details")
                storeIqamaIdCard(digitalIqamaIdCard, imageByteArray)
            }
            else -> {}
        }
    }

    private fun storeNationalIdCard(digitalNationalIdCard: DigitalNationalIdCard, imageByteArray: ByteArray) {

        // The inputs are the time reference of the server date plus the national ID validity, and
        // the card's Gregorian expiry in epoch milliseconds. A card with no Gregorian expiry
        // throws a NullPointerException here, before anything is stored.
        val minimumExpirationDate = getMinimumExpirationDate(
                getTimeReference(evdaraSystemDate.time) + getNationalIdValidityMillis(),
                digitalNationalIdCard.gregorianIdExpiryDate?.time
                        ?: throw NullPointerException("gregorianLicenseExpiryDate shouldn't be null"))

        // Fields that are missing become empty LocalizedValue objects. The creation time is the
        // device's Date(), not evdaraSystemDate. generateQrCode runs inside apply, so the QR code
        // exists before the identity is stored.
        val identity = DigitalIdentity.CitizenDigitalIdentity(
                Base64.encodeToString(imageByteArray, Base64.DEFAULT),
                digitalNationalIdCard.longTitle ?: LocalizedValue(),
                digitalNationalIdCard.fullName ?: LocalizedValue(),
                digitalNationalIdCard.idExpiryDate,
                digitalNationalIdCard.issuingPlace ?: LocalizedValue(),
                digitalNationalIdCard.dateOfBirth,
                digitalNationalIdCard.placeOfBirth ?: LocalizedValue(),
                digitalNationalIdCard.idVersionNumber.toString(),
                digitalNationalIdCard.userId,
                digitalNationalIdCard.gregorianIdExpiryDate?.time
                        ?: throw NullPointerException("gregorianIdExpiryDate shouldn't be null"),
                minimumExpirationDate,
                Date(), null, DigitalCardType.NATIONAL_ID, digitalNationalIdCard.userId).apply { generateQrCode() }

        // The card is stored before success is posted, so observers reacting to success can read
        // it from preferences.
        storeDigitalCard(appPreferences, identity)

        // The pair holds the new card id and the national ID validity length from the same
        // build-type rule used to compute the expiration.
        createDigitalIdLiveData.postValue(ViewState.success(Pair(identity.digitalCardId, getNationalIdValidityMillis())))
    }

    private fun storeIqamaIdCard(digitalIqamaIdCard: DigitalIqamaIdCard, imageByteArray: ByteArray) {


        // Unlike the citizen path, this expiration is just the time reference plus iqama validity,
        // with no comparison against the card's own expiry. The third argument is always an empty
        // LocalizedValue.
        val identity = DigitalIdentity.ResidentDigitalIdentity(
                digitalIqamaIdCard.userId,
                Base64.encodeToString(imageByteArray, Base64.DEFAULT),
                LocalizedValue(),
                digitalIqamaIdCard.fullName ?: LocalizedValue(),
                digitalIqamaIdCard.idExpiryDate,
                digitalIqamaIdCard.issuingPlace ?: LocalizedValue(),
                digitalIqamaIdCard.dateOfBirth,
                digitalIqamaIdCard.placeOfBirth ?: LocalizedValue(),
                digitalIqamaIdCard.idVersionNumber.toString(),
                digitalIqamaIdCard.occupation ?: LocalizedValue(),
                digitalIqamaIdCard.nationality ?: LocalizedValue(),
                digitalIqamaIdCard.religion ?: LocalizedValue(),
                digitalIqamaIdCard.sponsorName ?: LocalizedValue(),
                digitalIqamaIdCard.sponsorId,
                digitalIqamaIdCard.gregorianIdExpiryDate?.time
                        ?: throw NullPointerException("gregorianIdExpiryDate shouldn't be null"),
                getTimeReference(evdaraSystemDate.time) + getIqamaIdValidityMillis(), Date(), null,
                DigitalCardType.IQAMA_ID, digitalIqamaIdCard.userId).apply { generateQrCode() }

        storeDigitalCard(appPreferences, identity)

        createDigitalIdLiveData.postValue(ViewState.success(Pair(identity.digitalCardId, getIqamaIdValidityMillis())))
    }

    /**
     * The debug and releaseExternal build types use the fixed EvdaraIndividual value, which is
     * given in seconds. All other build types use the configured number of days.
     */
    private fun getNationalIdValidityMillis(): Long {
        // Only the exact build type names "debug" and "releaseExternal" match; any other name
        // falls through to the configured day count.
        return if (listOf("debug", "releaseExternal").contains(BuildConfig.BUILD_TYPE))
            EvdaraIndividual.digitalIdExpirationDayInSeconds.fromSecondToMilliSecond();
        else
            configurationRepository.nationalIdCardValidityInDays.fromDayToMilliSecond()
    }

    /**
     * Follows the same build-type rule as getNationalIdValidityMillis, but the day count comes
     * from the iqama setting instead.
     */
    private fun getIqamaIdValidityMillis(): Long {
        return if (listOf("debug", "releaseExternal").contains(BuildConfig.BUILD_TYPE))
            EvdaraIndividual.digitalIdExpirationDayInSeconds.fromSecondToMilliSecond();
        else
            configurationRepository.iqamaIdCardValidityInDays.fromDayToMilliSecond()
    }

    /**
     * This is public, so it can be called again to reload. Each call posts the loading state first
     * and then exactly one result or error from the callbacks.
     */
    fun getDigitalIdentity() {

        itemsLiveData.postValue(ViewState.loading())

        execute {
            // The system date is requested only after the card info arrives, because the expiry
            // check needs both values. When no summary matches digitalCardType, the error for
            // code -46 is posted and nothing more is loaded.
            getRemoteDigitalCardsInfo.execute(null, cards@{
                // If several summaries share the type, only the first one is used and the rest are
                // ignored.
                digitalIdentitySummary = it.firstOrNull { digitalCardSummary ->
                    digitalCardSummary.digitalCardType == digitalCardType }
                        ?: run {
                            itemsLiveData.postValue(errorHandler.invoke(ErrorMessage(-46)))
                            return@cards
                        }
                // A missing Gregorian expiry falls back to the device's current time, so the
                // expiry check then compares now against the server date.
                idExpiryDate = when (digitalCardType) {
                    DigitalCardType.NATIONAL_ID ->
                        digitalIdentitySummary.digitalNationalIdCard?.gregorianIdExpiryDate
                                ?: Date()
                    else ->
                        digitalIdentitySummary.digitalIqamaIdCard?.gregorianIdExpiryDate
                                ?: Date()
                }

                // The system date is requested only after the card summary and idExpiryDate are
                // set, because isDocumentExpired needs both.
                getEvdaraSystemDate.execute(Unit, {
                    evdaraSystemDate = it
                    // An expired card posts the 409 error and skips buildItems, so userId is never
                    // assigned on this path.
                    if (isDocumentExpired(idExpiryDate, evdaraSystemDate)) {
                        itemsLiveData.postValue(errorHandler.invoke(ErrorMessage(409, expiredErrorMessage)))
                    }else {
                        // getUserTypeLabelRes is evaluated before buildItems, so a card type other
                        // than national or iqama throws before any rows are built.
                        itemsLiveData.postValue(ViewState.success(ReviewDigitalIdViewObject(getUserTypeLabelRes(), buildItems())))
                    }
                }, onError = {
                    itemsLiveData.postValue(errorHandler.invoke(it))
                })
            }, onEmpty = {
                itemsLiveData.postValue(errorHandler.invoke(ErrorMessage(-46)))
            }, onError = {
                itemsLiveData.postValue(errorHandler.invoke(it))
            })
        }
    }

    /**
     * Maps the card type to a citizen or resident label. Any other type throws
     * IllegalArgumentException.
     */
    private fun getUserTypeLabelRes() =
            when (digitalCardType) {
                DigitalCardType.NATIONAL_ID -> R.string.user_type_citizen
                DigitalCardType.IQAMA_ID -> R.string.user_type_resident
                else -> throw IllegalArgumentException("invalid card type")
            }


    /**
     * Each call replaces the LiveData with a new instance, so observers attached to the previous
     * one stop receiving values.
     */
    fun initialise(){
        goNextLiveData = MutableLiveData()

    }

    /**
     * The else branch covers every type other than NATIONAL_ID and checks IQAMA_ID; for example, a
     * third card type is allowed only when IQAMA_ID is allowed.
     */
    private fun isDigitalIdAllowed(): Boolean {
        return if (digitalCardType == DigitalCardType.NATIONAL_ID)
            configurationRepository.allowedDigitalCardTypes
                    .contains(DigitalCardType.NATIONAL_ID)
        else
            configurationRepository.allowedDigitalCardTypes
                    .contains(DigitalCardType.IQAMA_ID)
    }
}
