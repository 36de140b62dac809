/*
 * Loads a detailed user record and turns it into a list of labelled rows for one profile screen,
 * published through LiveData. Which rows appear is decided by the InfoFactory subclass passed in.
 * load posts a loading state and runs the getUserDetailed use case inside the base class's
 * execute. On success it posts the factory's title, then either an empty state or a success state
 * holding the factory's rows; failures go through errorHandler instead. Each factory reads its own
 * part of UserDetailed (resident or citizen details, national ID, family card, iqama or visa) and
 * formats its dates with the shared DateFormatter; returning an empty list is how a factory asks
 * for the empty state.
 */
package com.zalvotor.android.individual.my_services.profile.personal

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

/**
 * Holds no user data of its own beyond the two LiveData fields. What the screen shows depends only
 * on the injected infoFactory, so the same class serves each factory variant.
 */
class PersonalInformationViewModel(
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val errorHandler: ErrorHandler,
    private val infoFactory: InfoFactory
) : BaseViewModel() {
    /**
     * Receives the factory's title string resource id, posted only after a successful fetch. It
     * has no initial value, so after a failed first load it stays unset.
     */
    val titleLiveData = MutableLiveData<Int>()
    /**
     * Carries the screen state for the row list: loading while fetching, then success with the
     * rows, empty when the factory returned no rows, or the state errorHandler builds from a
     * failure.
     */
    val itemLiveData = MutableLiveData<ViewState<List<Item2>>>()

    /**
     * Starts fetching as soon as the view model is created. Constructor properties are already
     * assigned when init runs, so load can use the use case and the factory here. Calling load
     * again later repeats the whole cycle, starting from loading.
     */
    init { load() }

    fun load() {
        // Posted before the fetch starts so observers get a loading state first. postValue hands
        // the value to the main thread, so this and the later results can be posted from whichever
        // thread runs them.
        itemLiveData.postValue(ViewState.loading())

        execute {
            // The false argument is passed to the use case unchanged. The success lambda receives
            // the UserDetailed. The onError lambda hands the failure to errorHandler, whose result
            // is posted to itemLiveData like the other states, so the list observer also renders
            // errors; the title is not posted on that path.
            getUserDetailed.execute(false, {
                // The title comes from the factory, not from the user, so it is the same for every
                // user shown by a given factory type.
                titleLiveData.postValue(infoFactory.title)

                // Rows are rebuilt from the freshly fetched user on each successful load; nothing
                // is kept between loads.
                val items = infoFactory.getItems(it)

                // An empty row list means the factory found nothing to show, for example a family
                // card with versionNumber 0 or an invalid visa, and it becomes ViewState.empty
                // rather than a success with no rows. The resident and citizen factories always
                // return rows, so they never reach this branch.
                val state = if (items.isEmpty()) {
                    ViewState.empty()
                } else {
                    ViewState.success(items)
                }

                itemLiveData.postValue(state)
            }, onError = { itemLiveData.postValue(errorHandler(it)) })
        }
    }

    /**
     * Each subclass maps a UserDetailed to rows for one screen and supplies that screen's title
     * and empty-state resources. The dateFormatter passed to the constructor is used by every
     * subclass for its SHORT_DATE dates.
     */
    sealed class InfoFactory(val dateFormatter: DateFormatter) {
        /**
         * Six values naming screen variants; nothing in this file reads it.
         */
        enum class Type {
            RESIDENT, CITIZEN, FAMILY,
            NATIONAL_ID, IQAMA, VISA
        }

        /**
         * String resource id posted to titleLiveData on each successful load.
         */
        abstract val title: Int

        /**
         * Drawable resource id for this variant's empty state; the view model itself never reads
         * the empty-state members.
         */
        abstract val emptyStateIcon: Int

        /**
         * The resident and citizen factories, whose lists are never empty, return Resource.Default
         * here; the other factories point at their own title strings.
         */
        abstract val emptyStateTitle: Resource

        abstract val emptyStateSubtitle: Resource

        /**
         * Returns the rows in display order, and an empty list is the signal for the empty state.
         * Item2.Information pairs a label resource with a value resource, and Item2.Section starts
         * a titled group.
         */
        abstract fun getItems(user: UserDetailed): List<Item2>

        /*
        -----------
        RESIDENT
        -----------
         */
        class ResidentInfoFactory(
            dateFormatter: DateFormatter,
            private val language: String
        ) : InfoFactory(dateFormatter) {
            override val title
                get() = R.string.personal_information
            override val emptyStateIcon: Int
                get() = R.drawable.ic_placeholder
            override val emptyStateTitle: Resource
                get() = Resource.Default
            override val emptyStateSubtitle: Resource
                get() = Resource.Default

            // Always returns 20 rows: ten personal fields, then sponsor, health-insurance and hajj
            // sections with their rows. Nullable string fields fall back to a dash through the
            // Elvis operator. Dates go through formatDate, and the enrolled and hajj statuses are
            // shown as string resource ids taken from the user.
            override fun getItems(user: UserDetailed): List<Item2> {
                // One date style for every date row, so changing it here changes all resident
                // dates at once.
                val dateType = DateFormatter.Type.SHORT_DATE

                // healthInfo and hajjInfo may be null. Their rows are still emitted with a dash or
                // whatever formatDate returns for a null date, so the section layout never
                // changes.
                val healthInfo = user.healthInfo
                val hajjInfo = user.hajjInfo

                return listOf(
                    Item2.Information(
                        Resource.TextId(R.string.name),
                        Resource.TextString(user.getName(language)?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.birth_city),
                        Resource.TextString(user.birthCity?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.birth_country),
                        Resource.TextString(user.birthCountry?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.date_of_birth),
                        Resource.TextString(user.dateOfBirth.formatDate(dateType, dateFormatter))
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.marital_status),
                        Resource.TextString(user.maritalStatus?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.no_of_sponsorship_transfers),
                        Resource.TextString(user.numberOfSponsorshipTransfers.toString())
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.religion),
                        Resource.TextString(user.religion?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.work_permit),
                        Resource.TextString(user.workPermitNumber.dashIfEmpty())
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.is_enrolled),
                        Resource.TextId(user.enrolledStatusRes)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.travel_status),
                        Resource.TextString(user.travelStatus?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Section(
                        Resource.TextId(R.string.sponsor_information)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.sponsor_name),
                        Resource.TextString(user.sponsorName?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.sponsor_id),
                        Resource.TextString(user.sponsorId?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Section(
                        Resource.TextId(R.string.health_insurance)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.issuing_date),
                        Resource.TextString(
                            healthInfo?.healthInsuranceIssueDate.formatDate(
                                dateType,
                                dateFormatter
                            )
                        )
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.expiry_date),
                        Resource.TextString(
                            healthInfo?.healthInsuranceExpiryDate.formatDate(
                                dateType,
                                dateFormatter
                            )
                        )
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.blood_type),
                        Resource.TextString(healthInfo?.bloodGroup?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Section(
                        Resource.TextId(R.string.haj_information)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.haj_status),
                        Resource.TextId(user.hajjStatusRes)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.last_hajj_year),
                        Resource.TextString(hajjInfo?.lastHajjYear?.dashIfEmpty() ?: "-")
                    )
                )
            }
        }

        /*
        ------------
        CITIZEN
        ------------
         */
        class CitizenInfoFactory(
            dateFormatter: DateFormatter,
            private val language: String
        ) : InfoFactory(dateFormatter) {
            /**
             * Same title and empty-state resources as the resident factory; only the rows differ.
             */
            override val title
                get() = R.string.personal_information
            override val emptyStateIcon: Int
                get() = R.drawable.ic_placeholder
            override val emptyStateTitle: Resource
                get() = Resource.Default
            override val emptyStateSubtitle: Resource
                get() = Resource.Default

            /**
             * Always returns 18 rows: eleven personal fields including education, occupation, job
             * category and blood type, then a pre-samis section of three rows and a hajj section
             * of two. There is no sponsor or health-insurance section, and blood type sits among
             * the personal rows.
             */
            override fun getItems(user: UserDetailed): List<Item2> {
                val dateType = DateFormatter.Type.SHORT_DATE

                val healthInfo = user.healthInfo
                // preSamisInfo may be null. Its three rows are still listed, each falling back to
                // a dash or to formatDate's handling of a null date.
                val preSamisInfo = user.preSamisInfo
                val hajjInfo = user.hajjInfo

                return listOf(
                    Item2.Information(
                        Resource.TextId(R.string.name),
                        Resource.TextString(user.getName(language)?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.birth_city),
                        Resource.TextString(user.birthCity?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.birth_country),
                        Resource.TextString(user.birthCountry?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.date_of_birth),
                        Resource.TextString(user.dateOfBirth.formatDate(dateType, dateFormatter))
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.marital_status),
                        Resource.TextString(user.maritalStatus?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.education_class),
                        Resource.TextString(user.education?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.occupation),
                        Resource.TextString(user.occupation?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.job_category),
                        Resource.TextString(user.jobCategory?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.is_enrolled),
                        Resource.TextId(user.enrolledStatusRes)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.travel_status),
                        Resource.TextString(user.travelStatus ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.blood_type),
                        Resource.TextString(healthInfo?.bloodGroup?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Section(
                        Resource.TextId(R.string.pre_samis)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.number),
                        Resource.TextString(preSamisInfo?.preSamisNumber?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.issuing_date),
                        Resource.TextString(
                            preSamisInfo?.issueDate.formatDate(
                                dateType,
                                dateFormatter
                            )
                        )
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.issuing_place),
                        Resource.TextString(preSamisInfo?.issuancePlace?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Section(
                        Resource.TextId(R.string.haj_information)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.haj_status),
                        Resource.TextId(user.hajjStatusRes)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.last_hajj_year),
                        Resource.TextString(hajjInfo?.lastHajjYear?.dashIfEmpty() ?: "-")
                    )
                )
            }
        }

        /*
        ------------
        NATIONAL ID
        ------------
         */
        class NationalIdInfoFactory(dateFormatter: DateFormatter) :
            InfoFactory(dateFormatter) {
            /**
             * The title and empty-state texts are specific to the national ID screen; the icon is
             * the same placeholder the resident and citizen factories use.
             */
            override val title
                get() = R.string.my_national_id
            override val emptyStateIcon: Int
                get() = R.drawable.ic_placeholder
            override val emptyStateTitle: Resource
                get() = Resource.TextId(R.string.national_id_empty_state_title)
            override val emptyStateSubtitle: Resource
                get() = Resource.TextId(R.string.national_id_empty_state_subtitle)

            /**
             * Returns an empty list when the user has no id info, which load turns into the
             * national ID empty state; otherwise it returns five rows.
             */
            override fun getItems(user: UserDetailed): List<Item2> {
                val dateType = DateFormatter.Type.SHORT_DATE

                // This guard is the only way this factory yields an empty list; the rows below
                // read userIdInfo only after it passes.
                if (user.userIdInfo == null) return emptyList()

                val userIdInfo = user.userIdInfo

                // The first row's label comes from user.userId.formNameRes, so it changes with the
                // kind of id the user holds. Its value is the raw id string.
                return listOf(
                    Item2.Information(
                        Resource.TextId(user.userId.formNameRes),
                        Resource.TextString(user.userId.value)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.issue_date),
                        Resource.TextString(userIdInfo?.issueDate.formatDate(dateType, dateFormatter))
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.issue_place),
                        Resource.TextString(userIdInfo?.issuancePlace?.dashIfEmpty() ?: "-")
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.expiry_date),
                        Resource.TextString(userIdInfo?.expiryDate.formatDate(dateType, dateFormatter))
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.id_version),
                        Resource.TextString(userIdInfo?.versionNumber.toString().dashIfEmpty())
                    )
                )
            }
        }

        /*
        ------------
        FAMILY CARD
        ------------
         */
        class FamilyCardInfoFactory(dateFormatter: DateFormatter) :
            InfoFactory(dateFormatter) {
            /**
             * Uses the ic_no_family icon and family-card texts for the empty state, unlike the
             * placeholder icon of the resident, citizen and national ID factories.
             */
            override val title
                get() = R.string.my_family_card
            override val emptyStateIcon: Int
                get() = R.drawable.ic_no_family
            override val emptyStateTitle: Resource
                get() = Resource.TextId(R.string.family_card_empty_state_title)
            override val emptyStateSubtitle: Resource
                get() = Resource.TextId(R.string.family_card_empty_state_subtitle)

            /**
             * Treats a missing family card and one with versionNumber 0 alike, returning an empty
             * list so load posts the empty state. Example: a card with versionNumber 2 gives four
             * rows: issue date, issue place, expiry date and a version row built from 2.
             */
            override fun getItems(user: UserDetailed): List<Item2> {
                val dateType = DateFormatter.Type.SHORT_DATE

                val familyCardInfo = user.familyCardInfo
                // The check uses the local copy, while the rows below read user.familyCardInfo
                // again through safe calls.
                if (familyCardInfo == null || familyCardInfo.versionNumber == 0) {
                    return emptyList()
                }

                return listOf(
                    Item2.Information(
                        Resource.TextId(R.string.issue_date),
                        Resource.TextString(
                            user.familyCardInfo?.issueDate.formatDate(
                                dateType,
                                dateFormatter
                            )
                        )
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.issue_place),
                        Resource.TextString(
                            user.familyCardInfo?.issuancePlace?.dashIfEmpty() ?: "-"
                        )
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.expiry_date),
                        Resource.TextString(
                            user.familyCardInfo?.expiryDate.formatDate(
                                dateType,
                                dateFormatter
                            )
                        )
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.id_version),
                        Resource.TextString(user.familyCardInfo?.versionNumber.toString().dashIfEmpty())
                    )
                )
            }
        }

        /*
        ------------
        IQAMA
        ------------
         */
        class IqamaInfoFactory(dateFormatter: DateFormatter) : InfoFactory(dateFormatter) {
            /**
             * Title, icon and empty-state texts are all specific to the iqama screen.
             */
            override val title
                get() = R.string.my_iqama
            override val emptyStateIcon: Int
                get() = R.drawable.ic_iqama
            override val emptyStateTitle: Resource
                get() = Resource.TextId(R.string.iqama_empty_state_title)
            override val emptyStateSubtitle: Resource
                get() = Resource.TextId(R.string.iqama_empty_state_subtitle)

            /**
             * Returns four rows in the order number, version, issue date, expiry date, or an empty
             * list when userIdInfo is null. Unlike the national ID factory, the number row has a
             * fixed iqama label instead of one taken from the id.
             */
            override fun getItems(user: UserDetailed): List<Item2> {
                val dateType = DateFormatter.Type.SHORT_DATE

                if (user.userIdInfo == null) return emptyList()

                return listOf(
                    Item2.Information(
                        Resource.TextId(R.string.iqama_number),
                        Resource.TextString(user.userId.value)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.id_version),
                        Resource.TextString(user.userIdInfo?.versionNumber.toString().dashIfEmpty())
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.issue_date),
                        Resource.TextString(user.userIdInfo?.issueDate.formatDate(dateType, dateFormatter))
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.expiry_date),
                        Resource.TextString(user.userIdInfo?.expiryDate.formatDate(dateType, dateFormatter))
                    )
                )
            }
        }

        /*
        ------------
        VISA
        ------------
         */
        class VisaInfoFactory(dateFormatter: DateFormatter) : InfoFactory(dateFormatter) {
            /**
             * Title, icon and empty-state texts are all specific to the visa screen.
             */
            override val title
                get() = R.string.my_visa
            override val emptyStateIcon: Int
                get() = R.drawable.ic_empty_visit_visa
            override val emptyStateTitle: Resource
                get() = Resource.TextId(R.string.visa_empty_state_title)
            override val emptyStateSubtitle: Resource
                get() = Resource.TextId(R.string.visa_empty_state_subtitle)

            /**
             * A missing visa and one whose isValid() is false both return an empty list, so they
             * share the visa empty state. A valid visa gives three fixed rows plus a duration row
             * for every class except FINAL_EXIT_VISA.
             */
            override fun getItems(user: UserDetailed): List<Item2> {
                val visa = user.visa ?: return emptyList()

                if (!visa.isValid()) return emptyList()

                // A mutable list so the optional duration row can be appended after the class
                // check below.
                val items = mutableListOf(
                    Item2.Information(
                        Resource.TextId(R.string.visa_number),
                        Resource.TextString(visa.visaNumber.dashIfEmpty())
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.visa_type),
                        Resource.TextId(visa.visaClass?.nameRes ?: -1)
                    ),
                    Item2.Information(
                        Resource.TextId(R.string.exit_before),
                        Resource.TextString(
                            visa.exitBeforeDate.formatDate(
                                DateFormatter.Type.SHORT_DATE,
                                dateFormatter
                            )
                        )
                    )
                )

                // A final exit visa has no duration row
                if (visa.visaClass != VisaClass.FINAL_EXIT_VISA) {
                    // A null visaClass is not equal to FINAL_EXIT_VISA, so such a visa still gets
                    // this row. durationInDays is passed both as the quantity that picks the
                    // plural form and as the format argument, so a 30-day visa uses the form
                    // chosen for 30 and shows 30.
                    items += Item2.Information(
                        Resource.TextId(R.string.visa_duration),
                        Resource.Plural(
                            R.plurals.plural_days,
                            visa.durationInDays,
                            visa.durationInDays
                        )
                    )
                }

                // Three rows for a final exit visa, four for any other valid visa.
                return items
            }
        }
    }
}
