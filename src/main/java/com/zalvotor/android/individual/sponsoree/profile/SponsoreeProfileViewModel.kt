/*
 * Shows a sponsored person's profile in one of two modes, chosen by whether a transfer summary was
 * passed in. With a summary, the screen is built from it alone and offers one transfer-sponsorship
 * command; without one, the person is loaded through the getPerson use case, a sectioned detail
 * list is built from the result, and the service factory supplies the commands. Results reach the
 * view as ViewState values on the inherited liveData and servicesLiveData. The visa confirmation
 * PDF is downloaded only when asked for, written to disk, cached for reuse, and its file
 * permission is revoked when the view model is cleared.
 */
package com.zalvotor.android.individual.sponsoree.profile

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.individual.PersonImage
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.getImage
import com.zalvotor.android.individual.writeFileToDisk
import com.zalvotor.android.individual.gov.service.GovServiceFactory
import com.zalvotor.android.individual.gov.service.TransferSponsorshipCommand
import com.zalvotor.android.individual.gov.service.visa.download.DownloadVisaPdfInput
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zalvotor.android.network.models.toBeneficiaryType
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.person.PersonProfileViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.io.File

/**
 * A non-null transferSummary fixes the mode for the life of the view model, because both load and
 * refresh branch on it. The language code selects which variant of each localized full name is
 * shown.
 */
class SponsoreeProfileViewModel(
    private val getPerson: AsyncUseCase<GetPersonInput, PersonDetails>,
    private val errorHandler: ErrorHandler,
    private val personId: String,
    private val transferSummary: SponsorshipTransferCaseSummary?,
    private val downloadVisaConfirmation: AsyncUseCase<DownloadVisaPdfInput, PdfDownloadResponse>,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val serviceFactory: GovServiceFactory,
    private val dateFormatter: DateFormatter,
    private val language: String,
) : PersonProfileViewModel<PersonViewObject>() {

    /**
     * Stays null until the first successful download; after that, showVisaConfirmation reuses this
     * file instead of downloading again.
     */
    private var pdfFile: File? = null
    /**
     * Created in initialize, so initialize must run before anything posts to or observes this
     * field.
     */
    lateinit var visaConfirmationLiveData: MutableLiveData<ViewState<Intent?>>
    /**
     * Assigned only in the success callback of loadPerson, and showVisaConfirmation reads it, so a
     * visa download needs a successful person load first.
     */
    private lateinit var personDetails: PersonDetails

    override fun initialize() {
        super.initialize()
        visaConfirmationLiveData = MutableLiveData()
    }

    /**
     * In person mode, loading is posted before the fetch, and the first fetch may come from local
     * data rather than the server. In transfer mode, the summary is shown at once with no loading
     * state.
     */
    override fun load(context: Context) {
        if (transferSummary == null) {
            liveData.postValue(ViewState.loading())
            loadPerson(context = context, fetchFromServer = false)
        } else
            showTransferSummary(transferSummary = transferSummary)
    }

    /**
     * Unlike load, this posts no loading state and always asks for a server fetch, so the current
     * content stays visible until the new result replaces it.
     */
    override fun refresh(context: Context) {
        if (transferSummary == null) loadPerson(context, true) else showTransferSummary(transferSummary = transferSummary)
    }

    /**
     * The permission is revoked before super.onCleared, while pdfViewerIntentFactory is still
     * usable.
     */
    override fun onCleared() {
        pdfViewerIntentFactory.revokeFilePermission(pdfFile)
        super.onCleared()
    }

    private fun loadPerson(context: Context, fetchFromServer: Boolean) {
        // The three callbacks map to the three view states. On success, the person is kept for
        // later visa downloads, the view object is posted with "-" when no localized name exists,
        // and only then are the service commands posted. Empty and error results replace the
        // content and leave the services untouched.
        execute {
            getPerson.execute(input = GetPersonInput(personId = personId, fetchFromServer = fetchFromServer), onSuccess = { person ->
                personDetails = person
                liveData.postValue(
                    ViewState.success(
                        PersonViewObject(name = person.fullName?.getValue(language) ?: "-",
                            id = Resource.TextId(person.id.shortTemplateRes, person.id.value),
                            image = person.getImage(),
                            details = buildPersonItems(person = person, context = context)
                        )
                    ))
                servicesLiveData.postValue(serviceFactory.createCommands(person = person, transferSummary = transferSummary))
            }, onEmpty = {
                liveData.postValue(ViewState.empty())
            }, onError = {
                liveData.postValue(errorHandler.invoke(it))
            })
        }
    }

    /**
     * No person record is involved here, so the image is an empty PersonImage and personDetails
     * stays unset. That means the visa action, which only appears in person mode, is never
     * offered.
     */
    private fun showTransferSummary(transferSummary: SponsorshipTransferCaseSummary) {
        liveData.postValue(
            ViewState.success(
                PersonViewObject(name = transferSummary.sponsoredPersonFullName?.getValue(language) ?: "-",
                    id = Resource.TextId(transferSummary.sponsoredPersonId.shortTemplateRes, transferSummary.sponsoredPersonId.value),
                    image = PersonImage(""),
                    details = buildTransferItems(transferSummary = transferSummary)
                )
            ))
        // Transfer mode always exposes exactly this one command, whatever the service factory
        // would produce.
        servicesLiveData.postValue(listOf(TransferSponsorshipCommand(name = Resource.TextId(R.string.transfer_sponsorship), transferSummary = transferSummary)))
    }

    /**
     * If a file is already cached, the viewer intent is posted immediately and no network call is
     * made.
     */
    fun showVisaConfirmation(context: Context) {
        if (pdfFile != null) {
            visaConfirmationLiveData.postValue(ViewState.success(data = pdfViewerIntentFactory.createViewPdfIntentFrom(pdfFile)))
            return
        }
        // Loading is posted only when a download is actually needed, so a cached file never makes
        // the loading state flash.
        visaConfirmationLiveData.postValue(ViewState.loading())
        execute {
            // The beneficiary type comes from the loaded person's role, while the id comes from
            // the constructor. On success, the response is written to disk first and the intent is
            // built from the stored file, which later calls reuse.
            downloadVisaConfirmation.execute(input = DownloadVisaPdfInput(beneficiaryType = personDetails.role.toBeneficiaryType(), beneficiaryId = personId), onSuccess = {
                pdfFile = it.writeFileToDisk(context)
                visaConfirmationLiveData.postValue(ViewState.success(data = pdfViewerIntentFactory.createViewPdfIntentFrom(pdfFile)))
            }, onError = {
                visaConfirmationLiveData.postValue(errorHandler.invoke(it))
            })
        }
    }

    /**
     * The list is built in a fixed order of sections. Personal, travel and hajj information always
     * appear; iqama, passport, visa and sponsor sections are appended only when their condition
     * holds. The list is rebuilt with + each time rather than changed in place.
     */
    private fun buildPersonItems(person: PersonDetails, context: Context): List<Item2> {
        val visa = person.visa
        var items = listOf(
            Item2.Section(Resource.TextId(R.string.personal_information)),
            Item2.Information(Resource.TextId(R.string.nationality), Resource.TextString(person.nationality.dashIfEmpty())),
            Item2.Information(Resource.TextId(R.string.occupation), Resource.TextString(person.occupation.dashIfEmpty())),
            Item2.Information(Resource.TextId(R.string.religion), Resource.TextString(person.religion.dashIfEmpty())),
            Item2.Information(Resource.TextId(R.string.marital_status), Resource.TextString(person.maritalStatus.dashIfEmpty())),
            Item2.Information(Resource.TextId(R.string.date_of_birth), Resource.TextString(person.dateOfBirth.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))),
            Item2.Information(Resource.TextId(R.string.birth_country), Resource.TextString(person.birthCountry.dashIfEmpty())),
            Item2.Information(Resource.TextId(R.string.is_enrolled), Resource.TextId(person.enrolledStatusRes)),
        )
        // Whether iqama details appear depends only on hasIqama. The id number label comes from
        // the id's own form name resource, not a fixed string.
        if (person.hasIqama()) items = items + listOf(
            Item2.Section(Resource.TextId(R.string.iqama_information)),
            Item2.Information(Resource.TextId(person.id.formNameRes), Resource.TextString(person.id.value)),
            Item2.Information(Resource.TextId(R.string.id_version), Resource.TextString(person.idVersionNumber.toString())),
            Item2.Information(Resource.TextId(R.string.issue_date), Resource.TextString(person.idIssueDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))),
            Item2.Information(Resource.TextId(R.string.expiry_date), Resource.TextString(person.idExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))))
        val passportSummary = person.passportSummary
        // The passport section appears only for a non-empty number. A null summary, a null number
        // or "" all skip it. The inner "?:" fallbacks still cover the other passport fields being
        // null.
        if (passportSummary?.number?.isNotEmpty() == true) items = items + listOf(
            Item2.Section(Resource.TextId(R.string.passport_information)),
            Item2.Information(Resource.TextId(R.string.passport_number), Resource.TextString(passportSummary?.number?.dashIfEmpty() ?: "-")),
            Item2.Information(Resource.TextId(R.string.passport_status), Resource.TextString(passportSummary?.status?.dashIfEmpty() ?: "-")),
            Item2.Information(Resource.TextId(R.string.issue_city), Resource.TextString(passportSummary?.issuanceCity?.dashIfEmpty() ?: "-")),
            Item2.Information(Resource.TextId(R.string.issue_date), Resource.TextString(passportSummary?.issueDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))),
            Item2.Information(Resource.TextId(R.string.expiry_date), Resource.TextString(passportSummary?.expiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)))
        )

        // The visa section header, number, type and exit-before date appear only for a valid visa.
        // A missing visa class falls back to -1 as the resource id.
        if (person.hasValidVisa()) items = items + listOf(
            Item2.Section(Resource.TextId(R.string.visa_information)),
            Item2.Information(Resource.TextId(R.string.visa_number), Resource.TextString(visa?.visaNumber?.dashIfEmpty() ?: "-")),
            Item2.Information(Resource.TextId(R.string.visa_type), Resource.TextId(visa?.visaClass?.nameRes ?: -1)),
            Item2.Information(Resource.TextId(R.string.exit_before), Resource.TextString(visa?.exitBeforeDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))),
        )
        // final exit visa cannot have return before date
        items = if (!person.hasValidVisa() || visa?.visaClass == VisaClass.FINAL_EXIT_VISA) items else items + if (visa?.returnBeforeDate == null)
            // No extra visa row is added without a valid visa, or for a final exit visa.
            // Otherwise, a return-before date is shown when one exists, and the duration is shown
            // when it does not. The day count serves as both the plural selector and the format
            // argument, so a null duration becomes 0 for both.
            listOf(Item2.Information(Resource.TextId(R.string.visa_duration), Resource.Plural(R.plurals.plural_days, visa?.durationInDays ?: 0, visa?.durationInDays ?: 0)))
        else
            listOf(Item2.Information(Resource.TextId(R.string.return_before), Resource.TextString(visa.returnBeforeDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))))

        // The action captures the context passed to load or refresh and reuses it when the user
        // taps to download and open the visa PDF.
        if (person.hasValidVisa()) items = items + listOf(Item2.Action(
            Resource.TextId(R.string.print_visa_confirmation), Item2.Type.ACTION_OUTLINE) {
            showVisaConfirmation(context)
        })
        // Travel information is always present, with "-" wherever the travel info or entry place
        // is null.
        items = items + listOf(
            Item2.Section(Resource.TextId(R.string.travel_information)),
            Item2.Information(Resource.TextId(R.string.travel_status), Resource.TextString(person.travelInfo?.travelStatus?.dashIfEmpty() ?: "-")),
            Item2.Information(Resource.TextId(R.string.entry_date), Resource.TextString(person.entryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))),
            Item2.Information(Resource.TextId(R.string.entry_place), Resource.TextString(person.entryPlace?.dashIfEmpty() ?: "-"))
        )
        // Sponsor details are shown only for the RESIDENT, RELEASED_RESIDENT and PENDING_RESIDENT
        // user types. Any other type skips the section.
        if (person.type == UserType.RESIDENT || person.type == UserType.RELEASED_RESIDENT || person.type == UserType.PENDING_RESIDENT) items = items + listOf(
            Item2.Section(Resource.TextId(R.string.sponsor_information)),
            Item2.Information(Resource.TextId(R.string.sponsor_name), Resource.TextString(person.sponsorName.dashIfEmpty())),
            Item2.Information(Resource.TextId(R.string.sponsor_id), Resource.TextString(person.sponsorId.dashIfEmpty()))
        )
        // Hajj information always closes the list, so appending new sections above this keeps it
        // last.
        items = items + listOf(
            Item2.Section(Resource.TextId(R.string.haj_information)),
            Item2.Information(Resource.TextId(R.string.haj_status), Resource.TextId(person.hajjStatusRes)),
            Item2.Information(Resource.TextId(R.string.last_hajj_year), Resource.TextString(person.hajjInfo?.lastHajjYear?.dashIfEmpty() ?: "-"))
        )
        return items
    }

    /**
     * Transfer mode always builds four fixed sections with no conditional rows. Localized names
     * fall back to "-" when they are missing, but the old sponsor id is shown as it is, without
     * dashIfEmpty.
     */
    private fun buildTransferItems(transferSummary: SponsorshipTransferCaseSummary): List<Item2> {
        return listOf(
            Item2.Section(Resource.TextId(R.string.transfer_status)),
            Item2.Information(Resource.TextId(R.string.status), Resource.TextId(transferSummary.releaseStatusRes)),
            Item2.Information(Resource.TextId(R.string.expiry_date), Resource.TextString(transferSummary.releaseExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))),
            Item2.Section(Resource.TextId(R.string.current_sponsor)),
            Item2.Information(Resource.TextId(R.string.sponsor_name), Resource.TextString(transferSummary.oldSponsorFullName?.getValue(language) ?: "-")),
            Item2.Information(Resource.TextId(R.string.id), Resource.TextString(transferSummary.oldSponsorId)),
            Item2.Section(Resource.TextId(R.string.sponsoree_information)),
            Item2.Information(Resource.TextId(R.string.name), Resource.TextString(transferSummary.sponsoredPersonFullName?.getValue(language) ?: "-")),
            Item2.Information(Resource.TextId(transferSummary.sponsoredPersonId.formNameRes), Resource.TextString(transferSummary.sponsoredPersonId.value.dashIfEmpty())),
            Item2.Information(Resource.TextId(R.string.iqama_expiry), Resource.TextString(transferSummary.sponsoredPersonIdExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))),
            Item2.Section(Resource.TextId(R.string.new_sponsor)),
            Item2.Information(Resource.TextId(R.string.sponsor_name), Resource.TextString(transferSummary.newSponsorFullName?.getValue(language) ?: "-")),
            Item2.Information(Resource.TextId(R.string.id), Resource.TextString(transferSummary.newSponsorId.dashIfEmpty()))
        )
    }
}
