/*
 * Turns a person's list of available government services into the Command objects offered to the
 * user, in one pass over person.services in its own order. createCommands first checks whether
 * both visa issue services are present and records that in the hasBothVisas field. In that case it
 * drops the exit re-entry entry, so the final exit branch later adds either a composite visa
 * command or a single one. Some entries become grouped commands, some depend on the build flavor,
 * the transfer summary or the travel permit, and many produce nothing.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.individual.BuildConfig
import com.zalvotor.android.individual.R
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

/**
 * The language given at construction is passed on only to the missing documents command; each call
 * to createCommands builds a new list.
 */
class GovServiceFactory(private val language: String) {

    /**
     * Labels shared by the single visa commands and by the two children of the composite visa
     * command, so each visa appears under the same text either way.
     */
    private val issueExitReentryVisa = Resource.TextId(R.string.issue_exit_re_entry_visa)
    private val issueFinalVisa = Resource.TextId(R.string.issue_final_exit_visa)
    /**
     * Overwritten at the start of every createCommands call and read by the visa branches of that
     * same call; it holds nothing meaningful before the first call.
     */
    private var hasBothVisas = false

    /**
     * Builds one IssueVisaCommand labelled issue_visa whose children are the exit re-entry command
     * followed by the final exit command, both for the same person.
     */
    private fun createCompositeVisaService(person: PersonDetails): Command {
        return IssueVisaCommand(
            name = Resource.TextId(R.string.issue_visa),
            person = person,
            services = listOf(
                IssueExitReEntryVisaCommand(issueExitReentryVisa, person = person),
                IssueFinalVisaCommand(issueFinalVisa, person = person)
            )
        )
    }

    /**
     * Output order follows person.services after filtering, and a service listed twice yields its
     * command twice; transferSummary may be null, in which case sponsorship transfer processing is
     * left out.
     */
    fun createCommands(
        person: PersonDetails,
        transferSummary: SponsorshipTransferCaseSummary?
    ): List<Command> {

        //Check if we have both VISA_EXIT_RENTRY_ISSUE , VISA_FINAL_EXIT_ISSUE options
        var services = person.services

        val isVisaFinal = services.find { it == IndividualService.VISA_FINAL_EXIT_ISSUE }
        val isVisaExitRent =
            services.find { it == IndividualService.VISA_EXIT_RENTRY_ISSUE }

        // find only tests presence here; the found values are used solely for these null checks.
        hasBothVisas = isVisaFinal != null && isVisaExitRent != null

        // Removing the exit re-entry entry keeps it from producing its own command, and the final
        // exit branch then stands for both, e.g. [VISA_EXIT_RENTRY_ISSUE, VISA_FINAL_EXIT_ISSUE,
        // IQAMA_RENEW] becomes [VISA_FINAL_EXIT_ISSUE, IQAMA_RENEW].
        if (hasBothVisas) {
            //filter out visaExRent service
            services = services.filter { it != IndividualService.VISA_EXIT_RENTRY_ISSUE }
        }
        // Compares the exact runtime class, so only an id whose class is Id.NonIqamaWorkerId
        // itself counts, not a subclass.
        var isNonIqama = person.id.javaClass == Id.NonIqamaWorkerId::class.java

        return mutableListOf<Command>().apply {
            services.forEach {
                when (it) {

                    // Passport
                    IndividualService.PASSPORT_RENEW,
                    IndividualService.PASSPORT_MINOR_RENEW -> {
                        // When the print form service is also offered, renew and print form are
                        // grouped under one passport entry; otherwise only the plain renew command
                        // is added. Either way isMinor is true only for the minor renew entry, so
                        // a person with both renew entries gets two items.
                        val printPassportFormCommand =
                            services.find { service -> service == IndividualService.PRINT_PASSPORT_FORM }
                        if (printPassportFormCommand != null) {
                            // The group entry carries the same label as the renew command, and its
                            // children are renew followed by print form.
                            add(
                                PassportServicesCommand(
                                    name = Resource.TextId(R.string.renew_passport),
                                    services = mutableListOf<Command>().apply {

                                        add(
                                            RenewPassportCommand(
                                                Resource.TextId(R.string.renew_passport),
                                                person,
                                                isMinor = (it == IndividualService.PASSPORT_MINOR_RENEW)
                                            )
                                        )
                                        add(
                                            PrintPassportFormCommand(
                                                Resource.TextId(R.string.print_form),
                                                person,
                                                isMinor = (it == IndividualService.PASSPORT_MINOR_RENEW)
                                            )
                                        )
                                    }
                                )
                            )

                        } else {
                            add(
                                RenewPassportCommand(
                                    Resource.TextId(R.string.renew_passport),
                                    person,
                                    isMinor = (it == IndividualService.PASSPORT_MINOR_RENEW)
                                )
                            )
                        }
                    }

                    // The minor flag comes from which of the two issue entries matched, so one
                    // command class serves both adults and minors.
                    IndividualService.PASSPORT_ISSUE,
                    IndividualService.PASSPORT_MINOR_ISSUE -> {
                        add(
                            IssuePassportCommand(
                                name = Resource.TextId(R.string.issue_passport),
                                person = person,
                                isMinor = (it == IndividualService.PASSPORT_MINOR_ISSUE)
                            )
                        )
                    }
                    IndividualService.PASSPORT_UPDATE -> {
                        add(UpdatePassportCommand(Resource.TextId(R.string.update_passport), person))
                    }
                    IndividualService.PASSPORT_MINOR_VIEW_REQUEST -> {
                        add(
                            ViewMinorPassportRequestCommand(
                                Resource.TextId(R.string.passport_request_status),
                                person
                            )
                        )
                    }

                    // Both Muqeem entries use the same command class with different labels, and
                    // the matched service itself is passed as the third argument.
                    IndividualService.MUQEEM_PRINT -> {
                        add(PrintMuqeemCommand(Resource.TextId(R.string.view_muqeem_print), person, it))
                    }

                    IndividualService.MUQEEM_ISSUE -> {
                        add(PrintMuqeemCommand( Resource.TextId(R.string.request_muqeem_print), person, it))
                    }

                    // National Id Code
                    IndividualService.IQAMA_ISSUE -> {
                        add(IssueIqamaCommand(Resource.TextId(R.string.issue_iqama), person))
                    }
                    IndividualService.IQAMA_RENEW -> {
                        add(RenewIqamaCommand(Resource.TextId(R.string.renew_iqama), person))
                    }

                    // Visa

                    // When both visa issue services are present they are shown as one composite service
                    IndividualService.VISA_EXIT_RENTRY_ISSUE -> {
                        if (hasBothVisas) {
                            add(createCompositeVisaService(person))
                        } else {
                            // With only the exit re-entry service present, the single command
                            // reuses the shared label.
                            add(
                                IssueExitReEntryVisaCommand(
                                    issueExitReentryVisa,
                                    person = person
                                )
                            )
                        }
                    }
                    // The cancel command receives the service value itself, so the same class
                    // serves both exit re-entry and final exit cancellation (see
                    // VISA_FINAL_EXIT_CANCEL below).
                    IndividualService.VISA_EXIT_RENTRY_CANCEL -> {
                        add(
                            CancelVisaCommand(
                                IndividualService.VISA_EXIT_RENTRY_CANCEL,
                                Resource.TextId(R.string.cancel_exit_re_entry_visa),
                                person
                            )
                        )
                    }
                    IndividualService.VISA_EXIT_RENTRY_EXTEND -> {
                        // Extending an exit re-entry visa is offered on every flavor except
                        // releaseSoftLaunch and release.
                        if (BuildConfig.FLAVOR !in listOf("releaseSoftLaunch", "release")) {
                            add(
                                ExtendExitReEntryVisaCommand(Resource.TextId(R.string.extend_visa), person = person)
                            )
                        }
                    }
                    IndividualService.VISA_FINAL_EXIT_ISSUE -> {
                        // For a non-Iqama id on the release flavors no final exit command is added.
                        // If both visas were present, exit re-entry was already filtered out, so
                        // its single command is added here instead.
                        if (isNonIqama) {
                            // Trace for a non-Iqama id: on release flavors with
                            // [VISA_FINAL_EXIT_ISSUE, VISA_EXIT_RENTRY_ISSUE], filtering leaves
                            // only final exit, and this adds one exit re-entry command; with final
                            // exit alone, nothing is added. On other flavors the same input yields
                            // the composite command.
                            if (BuildConfig.FLAVOR in listOf("releaseSoftLaunch", "release")) {
                                if (hasBothVisas) {
                                    add(IssueExitReEntryVisaCommand(issueExitReentryVisa, person = person))
                                }
                            } else {
                                //in case person is non-iqama
                                // but has both
                                if (hasBothVisas) {
                                    add(createCompositeVisaService(person))
                                } else {
                                    add(IssueFinalVisaCommand(issueFinalVisa, person = person))
                                }
                            }
                        } else {
                            // Iqama holders get the composite when both were present and the
                            // single final exit command otherwise, whatever the flavor.
                            if (hasBothVisas) {
                                add(createCompositeVisaService(person))
                            } else {
                                add(IssueFinalVisaCommand(issueFinalVisa, person = person))
                            }
                        }
                    }
                    IndividualService.VISA_FINAL_EXIT_CANCEL -> {
                        add(
                            CancelVisaCommand(
                                IndividualService.VISA_FINAL_EXIT_CANCEL,
                                Resource.TextId(R.string.cancel_final_exit_visa), person
                            )
                        )
                    }

                    // Sponsorship
                    IndividualService.SPONSORSHIP_TRANSFERS_INITIATE -> {
                        add(
                            ReleaseSponsorshipCommand(
                                Resource.TextId(R.string.release_sponsorship),
                                person
                            )
                        )
                    }
                    IndividualService.SPONSORSHIP_TRANSFERS_PROCESS -> {
                        // Processing a transfer needs the case summary, so without one this
                        // service is dropped; the command receives the summary and not the person.
                        if (transferSummary != null) {
                            add(
                                TransferSponsorshipCommand(
                                    Resource.TextId(R.string.transfer_sponsorship),
                                    transferSummary
                                )
                            )
                        }
                    }

                    // The only command here that receives the factory's language.
                    IndividualService.MISSING_DOCUMENTS -> {
                        add(
                            ReportMissingDocumentCommand(
                                Resource.TextId(R.string.report_missing_documents),
                                person,
                                language = language
                            )
                        )
                    }

                    IndividualService.ABSENT_REGISTRATION -> {
                        add(
                            RegisterAsAbsentCommand(
                                Resource.TextId(R.string.register_as_absent),
                                person = person
                            )
                        )
                    }

                    IndividualService.TRAVEL_PERMIT_ISSUE -> {
                        add(
                            IssueTravelPermitCommand(
                                Resource.TextId(R.string.issue_travel_permit),
                                person = person
                            )
                        )
                    }

                    IndividualService.TRAVEL_PERMIT_VIEW -> {
                        // A missing travel permit, or one whose canBeCancelled is false or null,
                        // yields no entry; the view service is shown only as a cancel action.
                        if (person.travelPermit?.canBeCancelled == true) {
                            add(
                                CancelAndViewTravelPermitCommand(
                                    Resource.TextId(R.string.cancel_travel_permit),
                                    person = person
                                )
                            )
                        }
                    }

                    // The entries from here to the end of the when produce no command in this
                    // list.
                    IndividualService.DIGITAL_CARDS -> Unit
                    IndividualService.SERVICE_PREFERENCES-> Unit
                    IndividualService.ADD_VEHICLE_DRIVER_AUTHORIZATION -> Unit
                    IndividualService.CANCEL_VEHICLE_DRIVER_AUTHORIZATION -> Unit
                    IndividualService.NEW_BORN_REGISTRATION -> Unit
                    IndividualService.FAMILY_CARD_DELIVER -> Unit
                    IndividualService.TAQDEER -> Unit
                    IndividualService.DRIVING_LICENSES_RENEW -> Unit
                    IndividualService.VEHICLES_REGISTRATION_RENEW -> Unit
                    IndividualService.QABUL_PROCESS -> Unit
                    IndividualService.EJAR_PROCESS -> Unit
                    IndividualService.FURIJAT -> Unit
                    IndividualService.APPOINTMENTS_PASSPORT -> Unit
                    IndividualService.APPOINTMENTS_CIVIL_AFFAIRS -> Unit
                    IndividualService.APPOINTMENTS_SHAHEED_ON_DUTY -> Unit
                    IndividualService.APPOINTMENTS_PRISON -> Unit
                    IndividualService.APPOINTMENTS_MUROOR -> Unit
                    IndividualService.APPOINTMENTS_ISTIQDAM -> Unit
                    IndividualService.DOCUMENTS_REPLACEMENT -> Unit
                    IndividualService.VISIT_VISAS_EXTEND ->Unit
                    IndividualService.POSTAL_DELIVERY -> Unit
                    IndividualService.SERVICE_AUTHORIZATION -> Unit
                    IndividualService.SECTOR_VISIT_AUTHORIZATION -> Unit
                    IndividualService.EMPTY -> Unit
                    IndividualService.TRAFFIC_VIOLATION_DISPUTE -> Unit
                    IndividualService.TRAFFIC_VIOLATION_PENDING -> Unit
                    IndividualService.SHAHEED_ON_DUTY -> Unit
                    IndividualService.BAYANATI -> Unit
                    // The print form entry is consumed by the passport renew branch above, so on
                    // its own it adds nothing.
                    IndividualService.PRINT_PASSPORT_FORM -> Unit
                }
            }
        }

    }

}
