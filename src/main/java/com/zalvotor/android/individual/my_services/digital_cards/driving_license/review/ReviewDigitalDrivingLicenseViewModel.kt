/*
 * Loads a driving licence digital card for review, publishes its detail rows, and builds and
 * stores a local digital identity with a QR code for it. At construction the allowed card types
 * are checked, then load() fetches the system date and, if no card was passed in, picks the card
 * from the remote list before publishItems() shows rows or an error. createDigitalDrivingLicense()
 * fetches the profile photo and hands it to createAndStoreDigitalCard(), which needs both the card
 * and evdaraSystemDate already set by load(). initialise() must run before activateDigitalId(),
 * because it creates goNextLiveData.
 */
package com.zalvotor.android.individual.my_services.digital_cards.driving_license.review

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.DigitalDrivingLicenseCard
import com.zalvotor.android.data.model.DrivingLicenseStatus
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.BuildConfig
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.ProfileImage
import com.zalvotor.android.individual.app.EvdaraIndividual
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.fromDayToMilliSecond
import com.zalvotor.android.individual.fromSecondToMilliSecond
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.getMinimumExpirationDate
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.getTimeReference
import com.zalvotor.android.individual.my_services.digital_cards.utils.areThereDigitalCardsBelongToAnotherUser
import com.zalvotor.android.individual.my_services.digital_cards.utils.storeDigitalCard
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.PhotoRemote
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.data.model.doOnError
import com.zenrenex.data.model.doOnSuccess
import java.util.Date
import java.util.Objects

/**
 * drivingLicenseId is read only in load(), and only when digitalDrivingLicenseCard is null, to
 * choose the card from the remote list; the card field is reassigned there.
 */
class ReviewDigitalDrivingLicenseViewModel(
    private val photoRemote: PhotoRemote,
    private val drivingLicenseId: String?,
    private var digitalDrivingLicenseCard: DigitalDrivingLicenseCard?,
    private val getRemoteDigitalCardsInfo: AsyncUseCase<String?, List<DigitalCardSummaryModel>>,
    private val getEvdaraSystemDate: AsyncUseCase<Unit, Date>,
    private val dateFormatter: DateFormatter,
    private val appPreferences: IndividualAppPreferences,
    private val errorHandler: ErrorHandler,
    private val expiredErrorMessage: LocalizedValue,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel() {

    /**
     * Carries loading, the detail rows from buildDetailItems(), or an error state built by
     * errorHandler from a use-case error or a local ErrorMessage.
     */
    val itemsLiveData = MutableLiveData<ViewState<List<Item2>>>()
    /**
     * Loading is posted by createDigitalDrivingLicense() and success by
     * createAndStoreDigitalCard(); this class never posts an error state here.
     */
    val createDigitalDrivingLicenseLiveData = MutableLiveData<ViewState<DigitalCardCreatedViewObject>>()

    /**
     * Reading this before initialise() runs throws UninitializedPropertyAccessException, so
     * activateDigitalId() depends on that order.
     */
    lateinit var goNextLiveData: MutableLiveData<Boolean>
    /**
     * Read once at construction, so a later language change does not affect rows built by this
     * instance.
     */
    private val language = appPreferences.language

    /**
     * Set only when getEvdaraSystemDate succeeds in load(). If that has not happened,
     * createAndStoreDigitalCard() throws on first use.
     */
    private lateinit var evdaraSystemDate: Date

    init {
        // If the type is not allowed, load() never runs and evdaraSystemDate stays unset, so the
        // card cannot be created from this instance.
        if (isDrivingLicenseTypeAllowed()) {
            load()
        } else {
            // Only the error state is posted here; no loading state comes before it.
            itemsLiveData.postValue(errorHandler(ErrorMessage(-46)))
        }
    }

    /**
     * Throws NullPointerException if no card is loaded; an empty imageByteArray, passed when the
     * photo fetch fails, yields an empty Base64 photo string.
     */
    fun createAndStoreDigitalCard(imageByteArray: ByteArray) {
        val card = Objects.requireNonNull<DigitalDrivingLicenseCard>(digitalDrivingLicenseCard, "card can't be null")

        val licenseId = card.licenseId
        val image = Base64.encodeToString(imageByteArray, Base64.DEFAULT)
        val bloodType = card.bloodType
        val fullName = card.fullName ?: LocalizedValue()
        val expiryDate = card.licenseExpiryDate
        val issueDate = card.licenseIssueDate
        val dob = card.dateOfBirth
        val licenseType = card.licenseTypeDesc ?: LocalizedValue()
        // Taken from the device clock, while the expiration below is based on the server date from
        // getEvdaraSystemDate.
        val receiveDate = Date()
        val nationality = card.nationality ?: LocalizedValue()
        val userId = card.userId
        val type = DigitalCardType.DRIVING_LICENSE

        // Adds the build-dependent validity period to the reference derived from the server date.
        val timeReference = getTimeReference(evdaraSystemDate.time) + getCardValidityMillis()
        // Throws before anything is stored if gregorianLicenseExpiryDate is null, so an incomplete
        // card never reaches storeDigitalCard.
        val minimumExpirationTime = getMinimumExpirationDate(timeReference,
            Objects
                .requireNonNull<Date>(card.gregorianLicenseExpiryDate, "gregorianLicenseExpiryDate shouldn't be null")
                .time
        )

        val drivingLicenseDigitalIdentity = DigitalIdentity.DrivingLicenseDigitalIdentity(
            digitalCardId = licenseId,
            photo = image,
            bloodType = bloodType,
            dateOfBirth = dob,
            licenseExpiryDate = expiryDate,
            licenseIssueDate = issueDate,
            licenseTypeDesc = licenseType,
            nationality = nationality,
            fullName = fullName,
            gregorianIdExpiryDate = Objects
                .requireNonNull<Date>(card.gregorianLicenseExpiryDate, "gregorianLicenseExpiryDate shouldn't be null")
                .time,
            idLocalExpirationDate = minimumExpirationTime,
            qrCodeIssueDate = receiveDate,
            identityType = type,
            idNo = userId
        )

        // Runs before storeDigitalCard, so anything it sets on the identity is already in place
        // when the identity is stored.
        drivingLicenseDigitalIdentity.generateQrCode()

        storeDigitalCard(appPreferences, drivingLicenseDigitalIdentity)

        // Computed again for the view object; it equals the amount added to timeReference as long
        // as the build type and configuration have not changed in between.
        val cardValidity = getCardValidityMillis()

        createDigitalDrivingLicenseLiveData.postValue(
            ViewState.success(
                DigitalCardCreatedViewObject(
                    drivingLicenseId = licenseId,
                    digitalCardExpirationDayInMilliSeconds = cardValidity
                )
            )
        )
    }

    /**
     * Throws NullPointerException when either the card or its userId is null, and fails if
     * initialise() was not called first.
     */
    fun activateDigitalId() {
        goNextLiveData.postValue(
            areThereDigitalCardsBelongToAnotherUser(
                appPreferences,
                digitalDrivingLicenseCard?.userId ?: throw NullPointerException("userId can't be null")
            )
        )
    }

    /**
     * Returns a personal section, a document section and a trailing divider; a missing localized
     * value shows "-", so a null fullName gives a Name row of "-".
     */
    fun buildDetailItems(): List<Item2> {
        val card = Objects.requireNonNull<DigitalDrivingLicenseCard>(digitalDrivingLicenseCard, "card can't be null")
        return listOf<Item2>(
            Item2.Section(
                title = Resource.TextId(R.string.personal_information)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.name),
                value = Resource.TextString(card.fullName?.getValue(language) ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(R.string.id_number),
                value = Resource.TextString(card.userId)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.date_of_birth),
                value = Resource.TextString(card.dateOfBirth.value(appPreferences) ?: "-")
            ),

            Item2.Information(
                title = Resource.TextId(R.string.blood_type),
                value = Resource.TextString(card.bloodType.dashIfEmpty())
            ),

            Item2.Information(
                title = Resource.TextId(R.string.nationality),
                value = Resource.TextString(card.nationality?.getValue(language) ?: "-")
            ),

            Item2.Section(
                title = Resource.TextId(R.string.document_information)
            ),

            Item2.Information(
                title = Resource.TextId(R.string.license_type),
                value = Resource.TextString(card.licenseTypeDesc?.getValue(language) ?: "-")
            ),

            Item2.Information(
                title = Resource.TextId(R.string.issuing_date),
                value = Resource.TextString(
                    card.licenseIssueDate?.value(appPreferences.calendarType).formatDate(
                        DateFormatter.Type.SHORT_DATE,
                        dateFormatter
                    ).dashIfEmpty()
                )
            ),

            Item2.Information(
                title = Resource.TextId(R.string.expiry_date),
                value = Resource.TextString(
                    card.licenseExpiryDate?.value(appPreferences.calendarType).formatDate(
                        DateFormatter.Type.SHORT_DATE,
                        dateFormatter
                    ).dashIfEmpty()
                )
            ),

            Item2.Divider
        )
    }

    // Debug and external builds use the app-wide expiration; other builds use the configured validity
    private fun getCardValidityMillis() = if (BuildConfig.BUILD_TYPE in listOf("debug", "releaseExternal")) {
        // The seconds value is converted to milliseconds, so both branches return milliseconds.
        EvdaraIndividual.digitalIdExpirationDayInSeconds.fromSecondToMilliSecond()
    } else {
        configurationRepository.drivingLicenseCardValidityInDays.fromDayToMilliSecond()
    }

    /**
     * If getCall returns null, neither callback runs and the loading state stays posted; a failed
     * photo fetch still creates the card, passing an empty image.
     */
    fun createDigitalDrivingLicense() {

        createDigitalDrivingLicenseLiveData.postValue(ViewState.loading())

        execute {
            // An absent card gives an empty userId here, but createAndStoreDigitalCard then throws
            // on the null card.
            val userId = digitalDrivingLicenseCard?.userId.orEmpty()

            ProfileImage(userId).getCall(photoRemote)
                ?.doOnSuccess { createAndStoreDigitalCard(it) }
                ?.doOnError { createAndStoreDigitalCard(ByteArray(0)) }
        }
    }

    /**
     * Checked once from init; a configuration change later does not trigger load() again.
     */
    private fun isDrivingLicenseTypeAllowed() =
        DigitalCardType.DRIVING_LICENSE in configurationRepository.allowedDigitalCardTypes

    /**
     * Only VALID counts, so a null card or any other status is treated as not valid.
     */
    fun isLicenseValid() = digitalDrivingLicenseCard?.licenseStatus == DrivingLicenseStatus.VALID

    /**
     * A license that is not valid gets error code 409 carrying expiredErrorMessage instead of
     * detail rows.
     */
    fun publishItems() {
        if (isLicenseValid()) {
            itemsLiveData.postValue(ViewState.success(buildDetailItems()))
        } else {
            itemsLiveData.postValue(
                errorHandler(
                    ErrorMessage(409, expiredErrorMessage)
                )
            )
        }
    }

    /**
     * Each call replaces the LiveData, so observers attached to the previous instance no longer
     * receive values.
     */
    fun initialise() {
        goNextLiveData = MutableLiveData()
    }

    /**
     * Public, so it can be called again to retry; each run posts loading and fetches the system
     * date again.
     */
    fun load() {
        itemsLiveData.postValue(ViewState.loading())

        execute {
            getEvdaraSystemDate.execute(
                Unit,
                onSuccess = { systemDate ->
                    evdaraSystemDate = systemDate
                    if (digitalDrivingLicenseCard == null) getRemoteDigitalCardsInfo.execute(
                        input = null,
                        onSuccess = { digitalCards ->
                            val digitalCard =
                                digitalCards.first { it.digitalDrivingLicenseCard?.licenseId == drivingLicenseId }
                            digitalDrivingLicenseCard = digitalCard.digitalDrivingLicenseCard
                            publishItems()
                        },
                        onError = { error ->
                            itemsLiveData.postValue(errorHandler(error))
                        }
                    ) else publishItems()
                },
                onError = { error ->
                    itemsLiveData.postValue(errorHandler(error))
                }
            )
        }
    }
}
