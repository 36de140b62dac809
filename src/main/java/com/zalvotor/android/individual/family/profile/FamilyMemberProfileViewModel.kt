/*
 * Backs a family member's profile screen. It loads the person's details through the person use
 * case, and when the person may view travel permits but has none attached, it fetches the permit
 * before publishing. It then turns the details into a flat list of sections and rows, posts that
 * list to the profile live data, and posts the service commands. A printable visa confirmation is
 * downloaded once, kept as a local file and sent as a viewer intent on its own live data. That
 * live data exists only after initialize has run, so initialize must come before any visa print
 * action is used.
 */
package com.zalvotor.android.individual.family.profile

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.getImage
import com.zalvotor.android.individual.gov.service.GovServiceFactory
import com.zalvotor.android.individual.gov.service.visa.download.DownloadVisaPdfInput
import com.zalvotor.android.individual.sponsoree.profile.PersonViewObject
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zalvotor.android.individual.writeFileToDisk
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.person.PersonProfileViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.io.File

/**
 * Every request (person, travel permit, visa PDF) uses the same personId. Display text is chosen
 * by the language read from AppPreferences.
 */
class FamilyMemberProfileViewModel(
    private val getPersonUseCase: AsyncUseCase<GetPersonInput, PersonDetails>,
    private val errorHandler: ErrorHandler,
    private val personId: String,
    private val serviceFactory: GovServiceFactory,
    private val downloadVisaPdfUseCase: AsyncUseCase<DownloadVisaPdfInput, PdfDownloadResponse>,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val dateFormatter: DateFormatter,
    appPreferences: AppPreferences,
    private val getPermitDetailsUseCase: AsyncUseCase<String, TravelPermit>
) : PersonProfileViewModel<PersonViewObject>() {

    /**
     * This is read once during construction, so a language change in preferences only shows up
     * after the view model is created again.
     */
    private val language = appPreferences.language

    /**
     * Kept apart from the profile live data so that loading and error states of the PDF download
     * don't replace the profile screen. It is lateinit, so reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var visaConfirmationLiveData: MutableLiveData<ViewState<Intent?>>
    /**
     * Stays null until the first successful download, then holds the written file. Nothing here
     * resets it, including refresh, so later taps reuse the first file.
     */
    private var visaPdfFile: File? = null

    override fun initialize() {
        // The base setup runs first, then the visa live data is created.
        super.initialize()
        visaConfirmationLiveData = MutableLiveData()
    }

    override fun load(context: Context) {
        // Only the first load posts a loading state; refresh skips it, so the current profile
        // stays visible while new data is fetched.
        liveData.postValue(ViewState.loading())
        loadPerson(context, fetchFromServer = false)
    }

    override fun refresh(context: Context) {
        loadPerson(context, fetchFromServer = true)
    }

    /**
     * Outcomes are as follows. If services include TRAVEL_PERMIT_VIEW and travelPermit is null, a
     * second request is made before publishing. In any other success case the profile is published
     * at once. Empty gives the empty state, and errors go through errorHandler. For example, a
     * person with TRAVEL_PERMIT_VIEW and an attached permit is published without the extra call.
     */
    private fun loadPerson(context: Context, fetchFromServer: Boolean) {
        execute {
            getPersonUseCase.execute(
                GetPersonInput(personId, fetchFromServer),
                onSuccess = { person ->
                    if (person.services.contains(IndividualService.TRAVEL_PERMIT_VIEW)) {
                        if (person.travelPermit == null) {
                            loadTravelPermit(person, context)
                        } else {
                            publishProfile(person, context)
                        }
                    } else {
                        publishProfile(person, context)
                    }
                },
                onEmpty = { liveData.postValue(ViewState.empty()) },
                onError = { liveData.postValue(errorHandler.invoke(it)) }
            )
        }
    }

    /**
     * Builds the header and detail rows from one PersonDetails. The name is localized by the
     * stored language, with "-" when fullName is null. The subtitle is a string resource from the
     * id's short template, filled with the id value.
     */
    private fun publishProfile(
        person: PersonDetails,
        context: Context
    ) {
        val fullName = person.fullName?.getValue(language) ?: "-"
        val subtitle = Resource.TextId(
            person.id.shortTemplateRes,
            person.id.value
        )
        val profilePath = person.getImage()
        val items = buildItems(person, context)
        // The profile is posted before the service commands, so observers of the two live data
        // objects may get them one after the other.
        liveData.postValue(
            ViewState.success(
                PersonViewObject(
                    name = fullName,
                    id = subtitle,
                    image = profilePath,
                    details = items
                )
            )
        )
        // The commands come from the same person object, after any travel permit has been attached
        // to it.
        servicesLiveData.postValue(serviceFactory.createCommands(person, null))
    }

    /**
     * Every outcome still publishes the profile, so a failed or empty permit request only leaves
     * out the travel permit section. The result is written into the person object itself, so
     * buildTravelPermitItems reads it from there.
     */
    private fun loadTravelPermit(
        person: PersonDetails,
        context: Context
    ) {
        execute {
            getPermitDetailsUseCase.execute(
                personId,
                onSuccess = {
                    person.travelPermit = it
                    publishProfile(person, context)
                },
                onEmpty = {
                    person.travelPermit = null
                    publishProfile(person, context)
                },
                onError = {
                    person.travelPermit = null
                    publishProfile(person, context)
                }
            )
        }
    }

    /**
     * Sections are joined in a fixed order: personal and general and hajj, then passport, then
     * travel permit, then visa. Residents can get the visa section, and non-residents can get the
     * travel permit section. Missing strings show as "-", and a missing moneyBalance shows a
     * deposit of 0.0.
     */
    private fun buildItems(person: PersonDetails, context: Context): List<Item2> {
        val visa = person.visa
        val personalInfoItems = listOf(
            Item2.Section(Resource.TextId(R.string.personal_information)),
            Item2.Information(
                Resource.TextId(R.string.type),
                Resource.TextId(person.personTypeRes)
            ),
            Item2.Information(
                Resource.TextId(R.string.date_of_birth),
                Resource.TextString(
                    person.dateOfBirth.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                )
            ),
            Item2.Information(
                Resource.TextId(R.string.relation),
                Resource.TextString(person.relation?.getValue(language) ?: "-")
            ),
            Item2.Section(Resource.TextId(R.string.general_information)),
            Item2.Information(
                Resource.TextId(R.string.travel_status),
                Resource.TextString(person.travelInfo?.travelStatus ?: "-")
            ),
            Item2.Information(
                Resource.TextId(R.string.is_enrolled),
                Resource.TextId(person.enrolledStatusRes)
            ),
            Item2.Information(
                Resource.TextId(R.string.birth_city),
                Resource.TextString(person.birthCity.dashIfEmpty())
            ),
            Item2.Information(
                Resource.TextId(R.string.birth_country),
                Resource.TextString(person.birthCountry.dashIfEmpty())
            ),
            Item2.Information(
                Resource.TextId(R.string.job_category),
                Resource.TextString(person.jobCategory.dashIfEmpty())
            ),
            Item2.Information(
                Resource.TextId(R.string.total_deposit),
                Resource.Price(person.moneyBalance?.totalAmountDeposited() ?: 0.0)
            ),
            Item2.Section(Resource.TextId(R.string.haj_information)),
            Item2.Information(
                Resource.TextId(R.string.haj_status),
                Resource.TextId(person.hajjStatusRes)
            ),
            Item2.Information(
                Resource.TextId(R.string.last_hajj_year),
                Resource.TextString(person.hajjInfo?.lastHajjYear?.dashIfEmpty() ?: "-")
            )
        )
        // The passport section is added only when hasValidPassport is true. Even then each field
        // falls back to "-", because passportSummary is still read as nullable.
        val passportInfoItems = if (person.hasValidPassport()) {
            val passportInfo = person.passportSummary
            listOf(
                Item2.Section(Resource.TextId(R.string.passport_information)),
                Item2.Information(
                    Resource.TextId(R.string.passport_number),
                    Resource.TextString(passportInfo?.number?.dashIfEmpty() ?: "-")
                ),
                Item2.Information(
                    Resource.TextId(R.string.passport_status),
                    Resource.TextString(passportInfo?.status?.dashIfEmpty() ?: "-")
                ),
                Item2.Information(
                    Resource.TextId(R.string.issue_city),
                    Resource.TextString(passportInfo?.issuanceCity?.dashIfEmpty() ?: "-")
                ),
                Item2.Information(
                    Resource.TextId(R.string.issue_date),
                    Resource.TextString(
                        passportInfo?.issueDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                    )
                ),
                Item2.Information(
                    Resource.TextId(R.string.expiry_date),
                    Resource.TextString(
                        passportInfo?.expiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                    )
                )
            )
        } else {
            listOf()
        }

        // Only non-residents get permit rows, and this call still returns an empty list when no
        // permit is attached.
        val tripPermitItems = if (person.isResident().not()) {
            buildTravelPermitItems(person)
        } else {
            listOf()
        }
        // The visa section needs the person to be a resident with a valid visa. Otherwise the list
        // is empty and no print action is offered.
        val otherInfoItems = if (person.isResident()) {
            if (person.hasValidVisa()) {
                val visaNumber = visa?.visaNumber?.dashIfEmpty() ?: "-"
                // When there is no visa or no duration, this falls back to 0, which gives a
                // zero-days plural.
                val visaDuration = visa?.durationInDays ?: 0
                // The fixed rows come first, then at most one duration or return-date row, then
                // the print action. The action's click calls printVisaConfirmation with the
                // context given to this build.
                listOf(
                    Item2.Section(Resource.TextId(R.string.visa_information)),
                    Item2.Information(
                        Resource.TextId(R.string.visa_number),
                        Resource.TextString(visaNumber)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.visa_type),
                        Resource.TextId(visa?.visaClass?.nameRes ?: -1)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.exit_before),
                        Resource.TextString(
                            visa?.exitBeforeDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                        )
                    )
                ) + buildList {
                    // Final exit visas get neither the duration row nor the return-date row. For
                    // other classes a returnBeforeDate wins. For example, with returnBeforeDate
                    // null and durationInDays 90, the row is plural_days with quantity 90 and
                    // format argument 90.
                    if (visa?.visaClass != VisaClass.FINAL_EXIT_VISA) {
                        if (visa?.returnBeforeDate == null) {
                            add(
                                Item2.Information(
                                    Resource.TextId(R.string.visa_duration),
                                    Resource.Plural(
                                        R.plurals.plural_days,
                                        visaDuration,
                                        visaDuration
                                    )
                                )
                            )
                        } else {
                            add(
                                Item2.Information(
                                    Resource.TextId(R.string.return_before_date),
                                    Resource.TextString(
                                        visa?.returnBeforeDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                                    )
                                )
                            )
                        }
                    }
                } + Item2.Action(
                    name = Resource.TextId(R.string.print_visa_confirmation),
                    type = Item2.Type.ACTION_OUTLINE
                ) { printVisaConfirmation(context) }
            } else listOf()
        } else {
            listOf()
        }

        return personalInfoItems + passportInfoItems + tripPermitItems + otherInfoItems
    }

    /**
     * Returns an empty list when travelPermit is null. Otherwise rows appear in a fixed order:
     * header, optional hint, number, type, start, end, optional issue date, countries and
     * reference document.
     */
    fun buildTravelPermitItems(person: PersonDetails): List<Item2> = buildList {
        person.travelPermit?.also { travelPermit ->
            add(Item2.Section(title = Resource.TextId(R.string.travel_permit_information)))

            // show details if permit cannot be cancelled
            if (!travelPermit.canBeCancelled) {
                add(
                    Item2.Details(
                        title = Resource.TextId(R.string.cannot_cancel_travel_permit_hint)
                    )
                )
            }

            add(
                Item2.Information(
                    title = Resource.TextId(R.string.permit_number),
                    value = Resource.TextString(travelPermit.permitNumber.dashIfEmpty())
                )
            )

            // Localized descriptions fall back to "-" both when absent and when empty in the
            // chosen language.
            add(
                Item2.Information(
                    title = Resource.TextId(R.string.permit_type),
                    value = Resource.TextString(
                        travelPermit.typeDesc?.getValue(language)?.dashIfEmpty() ?: "-"
                    )
                )
            )

            add(
                Item2.Information(
                    title = Resource.TextId(R.string.start_date),
                    value = Resource.TextString(
                        travelPermit.startDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                    )
                )
            )

            add(
                Item2.Information(
                    title = Resource.TextId(R.string.end_date),
                    value = Resource.TextString(
                        travelPermit.endDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                    )
                )
            )

            // There is no dash placeholder here: the issue date row is left out entirely when the
            // permit has no issue date.
            travelPermit.issueDate?.also {
                add(
                    Item2.Information(
                        title = Resource.TextId(R.string.issue_date),
                        value = Resource.TextString(
                            it.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                        )
                    )
                )
            }

            add(
                Item2.Information(
                    title = Resource.TextId(R.string.permitted_countries),
                    value = Resource.TextString(
                        travelPermit.permittedCountries?.getValue(language)?.dashIfEmpty() ?: "-"
                    )
                )
            )

            // This shows the localized description of the document the permit was issued against,
            // falling back to "-".
            add(
                Item2.Information(
                    title = Resource.TextId(R.string.issue_against),
                    value = Resource.TextString(
                        travelPermit.referenceDocumentTypeDesc?.getValue(language)?.dashIfEmpty()
                            ?: "-"
                    )
                )
            )
        }
    }

    /**
     * The first call posts a loading state, downloads the visa PDF for a DEPENDANT beneficiary
     * with this personId, writes it to disk and posts a viewer intent. Errors are mapped by
     * errorHandler. No empty handler is passed. Later calls skip the download and at once post an
     * intent for the cached file.
     */
    private fun printVisaConfirmation(context: Context) {
        if (visaPdfFile == null) {
            visaConfirmationLiveData.postValue(ViewState.loading())
            execute {
                downloadVisaPdfUseCase.execute(
                    input = DownloadVisaPdfInput(BeneficiaryType.DEPENDANT, personId),
                    onSuccess = {
                        visaPdfFile = it.writeFileToDisk(context)
                        visaConfirmationLiveData.postValue(
                            ViewState.success(data = pdfViewerIntentFactory.createViewPdfIntentFrom(visaPdfFile))
                        )
                    },
                    onError = { visaConfirmationLiveData.postValue(errorHandler.invoke(it)) }
                )
            }
        } else {
            // No loading state is posted on this path, because nothing is fetched.
            visaConfirmationLiveData.postValue(
                ViewState.success(data = pdfViewerIntentFactory.createViewPdfIntentFrom(visaPdfFile))
            )
        }
    }
}
