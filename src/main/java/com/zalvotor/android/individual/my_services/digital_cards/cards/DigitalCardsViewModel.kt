/*
 * Builds the digital cards screen from identities saved in app preferences and, when a user id is
 * present, remote card summaries plus a date from getEvdaraSystemDate. initialise must run first,
 * since it creates the three LiveData fields that every later step posts to. loadDigitalCards
 * reads the saved cards, then signals a return to sign-up, posts the screen state alone, or hands
 * off to fetchRemoteDigitalCards, which posts the screen state and then the add-card options. The
 * mutable fields savedDigitalCards, remoteDigitalCardsList and evdaraSystemDate carry data between
 * these steps.
 */
package com.zalvotor.android.individual.my_services.digital_cards.cards

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.data.model.DigitalCardType.DRIVING_LICENSE
import com.zalvotor.android.data.model.DigitalCardType.IQAMA_ID
import com.zalvotor.android.data.model.DigitalCardType.NATIONAL_ID
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.CreateDigitalDrivingLicenseAction
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalCardAction
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity.CitizenDigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity.DrivingLicenseDigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalIdentity.ResidentDigitalIdentity
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.ViewDigitalCardAction
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.getIdNumberResource
import com.zalvotor.android.individual.my_services.digital_cards.utils.deleteDigitalCard
import com.zalvotor.android.individual.my_services.digital_cards.utils.retrieveDigitalCards
import com.zenrenex.common.Command
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import java.util.Date
import java.util.Locale

const val NO_IMAGE = -1

/**
 * A null or empty userId selects the local-only path in loadDigitalCards and marks actions as
 * coming from the login flow; getRemoteDigitalCardsInfo is always called with null input.
 */
class DigitalCardsViewModel(
    private val appPreferences: IndividualAppPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val getRemoteDigitalCardsInfo: AsyncUseCase<String?, List<DigitalCardSummaryModel>>,
    private val getEvdaraSystemDate: AsyncUseCase<Unit, Date>,
    private val userId: String?
) : BaseViewModel() {

    /**
     * Created by initialise; reading any of these three before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveData: MutableLiveData<ViewState<DigitalCardsViewObject>>
    lateinit var cardOptionsLiveData: MutableLiveData<DigitalCardsOptionsViewObject>
    /**
     * Receives a single Unit when there is no user id and no saved card.
     */
    lateinit var goBackToSignUpScreenLiveData: MutableLiveData<Unit>

    /**
     * Read once at construction and used for ID card text; driving license text queries the
     * preference again on each build.
     */
    private val language = appPreferences.getLanguage()

    /**
     * Replaced as a whole only after both remote calls succeed; while empty, createCommands
     * returns no commands.
     */
    private var remoteDigitalCardsList: MutableList<DigitalCardSummaryModel> = mutableListOf()

    /**
     * Assigned in loadDigitalCards; postViewState, updateCardOptions and hasIdentityOfType throw
     * if they run before that.
     */
    private lateinit var savedDigitalCards: List<DigitalIdentity>
    /**
     * Starts as the device clock at construction and is replaced by the date from
     * getEvdaraSystemDate; every expiry check compares against it.
     */
    private var evdaraSystemDate: Date = Date()

    /**
     * Each call swaps in fresh LiveData objects, so observers attached to earlier instances get no
     * further values.
     */
    fun initialise() {
        liveData = MutableLiveData()
        cardOptionsLiveData = MutableLiveData()
        goBackToSignUpScreenLiveData = MutableLiveData()
    }

    fun loadDigitalCards() {
        // Posted before the cards are read, so observers see loading before any result.
        liveData.postValue(ViewState.loading())

        execute {
            // Only national ID, resident ID and driving license cards for this userId are read; a
            // null result becomes an empty list so the isEmpty checks below hold.
            savedDigitalCards = appPreferences.retrieveDigitalCards(
                cardType = listOf(
                    DigitalCardType.NATIONAL_ID,
                    DigitalCardType.IQAMA_ID,
                    DigitalCardType.DRIVING_LICENSE
                ),
                userId = userId
            ).orEmpty()

            // Three outcomes: no user id and nothing saved signals sign-up; no user id with saved
            // cards posts the screen state but no card options; a user id goes on to the remote
            // fetch.
            if (isUserIdEmpty()) {
                if (savedDigitalCards.isEmpty()) goBackToSignUp()
                else postViewState()
            } else fetchRemoteDigitalCards()
        }
    }

    fun fetchRemoteDigitalCards() {
        execute {

            // The date is requested only inside the first success callback, and both fields change
            // together only when that second call succeeds; no failure handler is passed to either
            // call.
            getRemoteDigitalCardsInfo.execute(
                null,
                onSuccess = { remoteDigitalCardsInfo ->
                    getEvdaraSystemDate.execute(
                        Unit,
                        onSuccess = { date ->
                            evdaraSystemDate = date
                            remoteDigitalCardsList.clear()
                            remoteDigitalCardsList.addAll(remoteDigitalCardsInfo)
                        }
                    )
                }
            )

            // Both calls read remoteDigitalCardsList and evdaraSystemDate as they stand when this
            // line runs; they do not wait for the callbacks above.
            postViewState()
            // Runs after postViewState, so options use the same savedDigitalCards and remote list
            // snapshot.
            updateCardOptions()
        }
    }

    /**
     * Yields one add-card command per allowed type that applies. Types are sorted by lowercased
     * name, descending: national_id, iqama_id, driving_license come out in that order, and any
     * other type maps to null and is dropped by mapNotNull.
     */
    private fun createCommands(): List<Command> {

        return when {
            // With no remote summaries no command is offered, not even for ID types.
            remoteDigitalCardsList.isEmpty() -> emptyList()
            else -> {

                val id = Id.create(userId)

                configurationRepository.allowedDigitalCardTypes
                    .sortedByDescending { it.name.lowercase(Locale.getDefault()) }
                    .mapNotNull { cardType ->
                        when (cardType) {
                            // NATIONAL_ID gives a command only when Id.create returns an
                            // Id.CitizenId, IQAMA_ID only for an Id.ResidentId; otherwise the type
                            // is skipped.
                            NATIONAL_ID -> {
                                if (id is Id.CitizenId) {
                                    CreateDigitalIdAction(
                                        digitalCardType = NATIONAL_ID,
                                        Resource.TextId(R.string.citizen_id)
                                    ).apply {
                                        // Disabled once a saved card of this type exists.
                                        isEnabled = hasIdentityOfType(type = NATIONAL_ID).not()
                                    }
                                } else null
                            }
                            IQAMA_ID -> {
                                if (id is Id.ResidentId) {
                                    CreateDigitalIdAction(
                                        digitalCardType = IQAMA_ID,
                                        Resource.TextId(R.string.resident_id)
                                    ).apply {
                                        isEnabled = hasIdentityOfType(type = IQAMA_ID).not()
                                    }
                                } else null
                            }
                            DRIVING_LICENSE -> {
                                // No command at all when the remote list holds no driving license
                                // summaries.
                                remoteDigitalCardsList.filter { it.digitalCardType == DRIVING_LICENSE }
                                    .takeIf { it.isNotEmpty() }?.let { remoteDigitalLicenses ->
                                        val remoteDigitalLicenseCards = remoteDigitalLicenses.mapNotNull { it.digitalDrivingLicenseCard }

                                        // Saved licenses are matched to remote cards by comparing
                                        // digitalCardId with licenseId.
                                        val savedDigitalLicensesIds = savedDigitalCards
                                            .filter { it.identityType == DRIVING_LICENSE }
                                            .map { it.digitalCardId }

                                        // Example: remote licenses A, B, C with A saved gives
                                        // licenses B and C and, since 1 differs from 3, an enabled
                                        // command; with all three saved the list is empty and the
                                        // command is disabled.
                                        CreateDigitalDrivingLicenseAction(
                                            Resource.TextId(R.string.driving_license),
                                            licenses = remoteDigitalLicenseCards
                                                .filterNot { remoteDigitalCard -> savedDigitalLicensesIds.contains(remoteDigitalCard.licenseId) }
                                                .toMutableList()
                                        ).apply {
                                            // Disabled once every remote license has been saved locally
                                            isEnabled = sizesMatch(
                                                savedDigitalLicensesIds.size, remoteDigitalLicenses.size).not()
                                        }
                                    }
                            }
                            else -> null
                        }
                    }
            }
        }
    }

    /**
     * Plain equality of counts; it does not check which licenses match.
     */
    private fun sizesMatch(savedDigitalLicensesSize: Int, remoteDigitalLicensesSize: Int): Boolean =
        savedDigitalLicensesSize == remoteDigitalLicensesSize

    private fun updateCardOptions() {
        // areThereCards reflects saved cards only, independent of whether any command was built.
        cardOptionsLiveData.postValue(
            DigitalCardsOptionsViewObject(
                areThereCards = savedDigitalCards.isNotEmpty(),
                commands = createCommands()
            )
        )
    }

    /**
     * Success whenever anything is saved, even if only licenses exist and digitalId is null; empty
     * only when no card was saved.
     */
    private fun postViewState() {

        if (savedDigitalCards.isNotEmpty()) {
            val digitalId = savedDigitalCards.createDigitalIdViewObject()
            val drivingLicenses = savedDigitalCards.createDrivingLicenseViewObjects()

            liveData.postValue(
                ViewState.success(
                    DigitalCardsViewObject(
                        digitalId = digitalId,
                        drivingLicencesList = drivingLicenses
                    )
                )
            )
        } else liveData.postValue(ViewState.empty())
    }

    private fun List<DigitalIdentity>.createDigitalIdViewObject(): DigitalIdViewObject? {
        // Only the first national or resident ID card becomes the view object; any later ID card
        // in the list is ignored.
        return firstOrNull { it.identityType == NATIONAL_ID || it.identityType == IQAMA_ID }?.let { digitalCard ->
            when (digitalCard.identityType) {

                NATIONAL_ID -> {
                    // The cast assumes every NATIONAL_ID entry is a CitizenDigitalIdentity and
                    // throws ClassCastException otherwise.
                    val identity = digitalCard as CitizenDigitalIdentity
                    // Expiry is judged against evdaraSystemDate, which is still the device clock
                    // when the remote date has not arrived.
                    val isExpired = identity.isDigitalCardExpired(evdaraSystemDate)

                    // Every hyphen is stripped from the title, and a missing expiry date is shown
                    // as a single hyphen.
                    DigitalIdViewObject(
                        photo = identity.photo?.decodePhoto(),
                        name = identity.fullName.getValue(language),
                        idNumber = Resource.TextId(R.string.id_number_template, identity.idNumber),
                        title = identity.title.getValue(language).replace(oldValue = "-", newValue = ""),
                        expiryDate = identity.idExpiryDate?.value(appPreferences) ?: "-",
                        issuingPlace = identity.issuePlace.getValue(language),
                        isExpiredLocally = isExpired,

                        viewDigitalCardAction = ViewDigitalCardAction.ViewDigitalId(
                            digitalCardId = identity.digitalCardId, isExpired),

                        deleteDigitalCardAction = DigitalCardAction.DeleteDigitalCard(
                            appPreferences, identity.identityType ?: throw NullPointerException("type shouldn't be null")) {
                            // Deletion removes the stored card by digitalCardId and posts no new
                            // state.
                            deleteDigitalCard(identity.digitalCardId)
                        },

                        activateDigitalCardAction = DigitalCardAction.ActivateDigitalId(
                            digitalCardType = identity.identityType ?: throw NullPointerException("type shouldn't be null"),
                            isComingFromLoginFlow = isUserIdEmpty()
                        )
                    )
                }
                // Mirrors the national ID branch, but casts to ResidentDigitalIdentity and uses
                // the iqama number template.
                IQAMA_ID -> {
                    val identity = digitalCard as ResidentDigitalIdentity
                    val isExpired = identity.isDigitalCardExpired(evdaraSystemDate)

                    DigitalIdViewObject(
                        photo = identity.photo?.decodePhoto(),
                        name = identity.fullName.getValue(language),
                        idNumber = Resource.TextId(R.string.iqama_number_template, identity.idNumber),
                        title = identity.title.getValue(language).replace(oldValue = "-", newValue = ""),
                        expiryDate = identity.idExpiryDate?.value(appPreferences) ?: "-",
                        issuingPlace = identity.issuePlace.getValue(language),
                        isExpiredLocally = isExpired,

                        viewDigitalCardAction = ViewDigitalCardAction.ViewDigitalId(
                            digitalCardId = identity.digitalCardId, isExpired),

                        deleteDigitalCardAction = DigitalCardAction.DeleteDigitalCard(
                            appPreferences, identity.identityType ?: throw NullPointerException("type shouldn't be null")) {
                            deleteDigitalCard(identity.digitalCardId)
                        },

                        activateDigitalCardAction = DigitalCardAction.ActivateDigitalId(
                            digitalCardType = identity.identityType ?: throw NullPointerException("type shouldn't be null"),
                            isComingFromLoginFlow = isUserIdEmpty()
                        )
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Every saved driving license becomes its own view object, in stored order; the cast to
     * DrivingLicenseDigitalIdentity throws on any other subtype.
     */
    private fun List<DigitalIdentity>.createDrivingLicenseViewObjects(): List<DrivingLicenseViewObject> {
        return filter { it.identityType == DRIVING_LICENSE }.map { digitalCard ->
            val identity = digitalCard as DrivingLicenseDigitalIdentity
            val isExpired = identity.isDigitalCardExpired(evdaraSystemDate)

            DrivingLicenseViewObject(
                photo = identity.photo?.decodePhoto(),
                name = identity.fullName.getValue(appPreferences.getLanguage()),
                idNumber = Resource.TextId(getIdNumberResource(identity.idNumber), identity.idNumber),
                licenseType = identity.licenseTypeDesc.getValue(appPreferences.getLanguage()),
                bloodType = identity.bloodType,
                isLocallyExpired = isExpired,

                viewDigitalCardAction = ViewDigitalCardAction.ViewDigitalDrivingLicenseCard(
                    digitalCardId = identity.digitalCardId, isExpired),

                deleteDigitalCardAction = DigitalCardAction.DeleteDigitalCard(
                    appPreferences, identity.identityType ?: throw NullPointerException("type shouldn't be null")) {
                    deleteDigitalCard(identity.digitalCardId)
                },

                activateDigitalCardAction = DigitalCardAction.ActivateDigitalDrivingLicense(
                    drivingLicenseId = identity.digitalCardId,
                    isComingFromLoginFlow = isUserIdEmpty()
                )
            )
        }
    }

    /**
     * Android Base64.decode throws IllegalArgumentException on malformed input; an empty string
     * decodes to no bytes and gives null, and BitmapFactory also returns null for bytes that are
     * not an image.
     */
    private fun String.decodePhoto(): Bitmap? {
        val decodedByteArray = Base64.decode(this, Base64.DEFAULT)
        return when {
            decodedByteArray.isEmpty() -> null
            else -> BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size)
        }
    }

    /**
     * Null and empty strings both count as no user.
     */
    private fun isUserIdEmpty() : Boolean = userId.isNullOrEmpty()

    /**
     * Removes the card from preferences only; no LiveData is updated here.
     */
    fun deleteDigitalCard(digitalCardId: String) {
        appPreferences.deleteDigitalCard(digitalCardId)
    }

    private fun goBackToSignUp() { goBackToSignUpScreenLiveData.postValue(Unit) }
    private fun hasIdentityOfType(type: DigitalCardType) : Boolean =
        savedDigitalCards.find { it.identityType == type } != null
}
