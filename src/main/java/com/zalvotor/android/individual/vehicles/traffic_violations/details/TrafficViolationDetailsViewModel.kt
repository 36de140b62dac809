/*
 * Builds the rows of a traffic violation details screen as a list of Item2 entries and publishes
 * them through LiveData. load() fetches the user first and then the violation details, and hands
 * the result to buildItems, which joins the violation, vehicle, payment, dispute and action
 * sections in that order. The user's services decide whether a dispute action can be offered. A
 * 404 on the details call falls back to the summaries passed to the constructor, and other
 * failures go through the error handler. Localized texts are read with the current
 * appPreferences.language, and missing values show as "-".
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.details

import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.DisputeEligibilityStatus
import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.MapCoordinates
import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.ViolationItem
import com.zalvotor.android.data.model.ViolationSourceType
import com.zalvotor.android.data.model.ViolationTypeStatusFilter
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ViewOnMap
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.dispute_violation.DisputeViolationActivityArgs
import com.zalvotor.android.individual.vehicles.traffic_violations.details.images.ViolationImagesFragmentArgs
import com.zenrenex.common.app.AppLifecycleObserver
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.util.Locale

/**
 * violationSummary and disputeSummary may be null; they are read only by the 404 fallback in
 * load() and by the second branch of buildDisputeSection.
 */
class TrafficViolationDetailsViewModel(
    private val violationId: String,
    private val getTrafficViolationDetails: AsyncUseCase<String, TrafficViolationDetails>,
    private val errorHandler: ErrorHandler,
    private val appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val violationSummary: TrafficViolationSummary?,
    private val disputeSummary: DisputeSummary?,
    private val appLifecycleObserver: AppLifecycleObserver,
) : BaseViewModel() {

    /**
     * Holds loading, success or error state for the screen; load() writes it with postValue, which
     * LiveData accepts from any thread.
     */
    private val viewStateLiveData = MutableLiveData<ViewState<List<Item2>>>()

    /**
     * Always returns four rows: reference number, reason, date/time and status. A null
     * disputeSummary or a null nested value gives "-" for text rows, while the date row is left to
     * formatDate with a possibly null input.
     */
    fun buildDisputeInformation(violation: TrafficViolationDetails): List<Item2> {
        val items = mutableListOf<Item2>()

        items.add(
            Item2.Information(
                title = Resource.TextId(R.string.reference_number),
                value = Resource.TextString(violation.disputeSummary?.referenceNumber?.dashIfEmpty() ?: "-"),
            )
        )

        items.add(
            Item2.Information(
                title = Resource.TextId(R.string.reason),
                value = Resource.TextString(violation.disputeSummary
                    ?.disputeReason?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-"),
            )
        )

        items.add(
            Item2.Information(
                title = Resource.TextId(R.string.date__time),
                value = Resource.TextString(
                    violation.disputeSummary?.disputeDateTime
                        .formatDate(DateFormatter.Type.SHORT_DATE_TIME, dateFormatter)
                ),
            )
        )

        items.add(
            Item2.Information(
                title = Resource.TextId(R.string.status),
                value = Resource.TextString(violation.disputeSummary
                    ?.disputeStatusDesc?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-"),
            )
        )

        return items
    }

    /**
     * Returns at most one outline action that opens a map at the violation's position, built with
     * ViewOnMap from the tapped view's context.
     */
    fun buildLocationActions(coordinates: MapCoordinates?): List<Item2.Action> {
        if (coordinates == null) return emptyList()

        // A coordinate of exactly 0.0 on either axis counts as no location, so lat 24.7 with lon
        // 0.0 yields no action.
        if (coordinates.lat == 0.0 || coordinates.lon == 0.0) {
            return emptyList()
        }

        return listOf(
            Item2.Action(
                name = Resource.TextId(R.string.show_location_of_violation),
                type = Item2.Type.ACTION_OUTLINE,
            ) {
                val viewOnMap = ViewOnMap(coordinates, it.context, appLifecycleObserver)
                viewOnMap.invoke(it)
            }
        )
    }

    /**
     * Order of the returned actions is dispute (if allowed), then location (if valid), then image
     * (if applicable), so callers get zero to three actions.
     */
    fun buildActions(
        violation: TrafficViolationDetails,
        canDispute: Boolean,
    ): List<Item2> {
        val items = mutableListOf<Item2>()

        val viewImage = Item2.Action(
            name = Resource.TextId(R.string.view_violation_image),
            type = Item2.Type.ACTION_OUTLINE,
        ) {
            // violationImagesActivity receives only violationId from the constructor, not an id
            // taken from the violation object.
            Navigation.findNavController(it).navigate(
                R.id.violationImagesActivity,
                ViolationImagesFragmentArgs(violationId).toBundle(),
            )
        }

        // Both checks are needed: the violation must be ELIGIBLE and the user must hold the
        // dispute service. The 404 fallback in load() always passes canDispute = false, so that
        // path never shows this action.
        if (violation.violationSummary?.disputeEligibilityStatus == DisputeEligibilityStatus.ELIGIBLE
            && canDispute
        ) {
            val dispute = Item2.Action(
                name = Resource.TextId(R.string.dispute_traffic_violation),
                type = Item2.Type.ACTION_PRIMARY,
            ) {
                Navigation.findNavController(it).navigate(
                    R.id.disputeViolationActivity,
                    DisputeViolationActivityArgs(violation).toBundle()
                )
            }

            items.add(dispute)
        }

        // Placed after the dispute action and before the image action so the button order stays
        // stable.
        items.addAll(buildLocationActions(violation.mapCoordinates))

        // Only SAHER and BASHER sources can show an image, and only when the violation is also
        // ELIGIBLE for dispute. The 404 fallback uses UNKNOWN, so it never reaches this branch.
        when (violation.sourceType) {
            ViolationSourceType.SAHER, ViolationSourceType.BASHER -> {
                if (violation.violationSummary?.disputeEligibilityStatus == DisputeEligibilityStatus.ELIGIBLE) {
                    items.add(viewImage)
                }
            }
            else -> {}
        }

        return items
    }

    /**
     * Produces a "dispute information" section, either with full dispute details or with a single
     * eligibility status row.
     */
    fun buildDisputeSection(
        violation: TrafficViolationDetails,
    ): List<Item2> {
        val items = mutableListOf<Item2>()

        // Branches are tried top to bottom and only the first match runs, so a DISPUTED violation
        // that has its own disputeSummary takes precedence.
        when {
            violation.violationSummary?.disputeEligibilityStatus == DisputeEligibilityStatus.DISPUTED
                    && violation.disputeSummary != null -> {
                items.addAll(buildDisputeInformation(violation))
            }
            // This branch reads the constructor's disputeSummary and violationSummary, not the
            // ones on the violation, so it covers a case where the caller already knows about a
            // dispute while eligibility is UNKNOWN. The rows themselves are still read from
            // violation.disputeSummary.
            disputeSummary != null && violationSummary?.disputeEligibilityStatus == DisputeEligibilityStatus.UNKNOWN -> {
                items.addAll(buildDisputeInformation(violation))
            }
            else -> {
                val item = Item2.Information(
                    title = Resource.TextId(R.string.status),
                    value = Resource.TextString(
                        violation.violationSummary?.disputeEligibilityStatusDesc
                            ?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-",
                    ),
                )

                items.add(item)
            }
        }

        val dispute = Resource.TextId(R.string.dispute_information)

        // The section header goes in at index 0 so it sits above whichever rows the when block
        // added.
        if (items.isNotEmpty()) {
            items.add(index = 0, Item2.Section(dispute))
        }

        return items
    }

    /**
     * The section order here is the on-screen order; reordering these calls reorders the screen.
     */
    fun buildItems(
        violation: TrafficViolationDetails,
        canDispute: Boolean,
    ): List<Item2> {
        val items = mutableListOf<Item2>()

        items.addAll(buildViolationItems(violation))
        items.addAll(buildVehicleItems(violation))

        items.addAll(buildPaymentItems(violation))

        items.addAll(buildDisputeSection(violation))

        items.addAll(buildActions(violation, canDispute))

        return items
    }

    /**
     * Emits a header and then two rows per item. For example, three violation items give 1 + 3 × 2
     * = 7 entries.
     */
    fun buildViolationBreakdown(
        violationItems: List<ViolationItem>,
    ): List<Item2> {
        val items = mutableListOf<Item2>()

        items.add(Item2.Section(Resource.TextId(R.string.violation_breakdown)))

        // Each item adds a description row (localized, or "-") followed by its amount as a Price.
        for (violationItem in violationItems) {
            val item1 = Item2.Information(
                title = Resource.TextId(R.string.violation_description),
                value = Resource.TextString(
                    violationItem.description?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-",
                ),
            )

            items.add(item1)

            val item2 = Item2.Information(
                title = Resource.TextId(R.string.violation_amount),
                value = Resource.Price(violationItem.amount),
            )

            items.add(item2)
        }

        return items
    }

    /**
     * Always adds the header and the status row. The payment date row is added only when the
     * status is PAID.
     */
    fun buildPaymentItems(violation: TrafficViolationDetails): List<Item2> {
        val items = mutableListOf<Item2>()

        items.add(Item2.Section(Resource.TextId(R.string.payment_information)))

        val violationStatus = violation.violationSummary?.violationStatus

        val statusItem = Item2.Information(
            title = Resource.TextId(R.string.payment_status),
            value = Resource.TextString(
                violation.violationSummary?.violationStatusDesc?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-",
            ),
        )

        items.add(statusItem)

        // Any other status, including null, skips the date row, so unpaid violations show only the
        // status.
        if (violationStatus == ViolationTypeStatusFilter.PAID) {
            val dateItem = Item2.Information(
                title = Resource.TextId(R.string.payment_date),
                value = Resource.TextString(violation.paymentDate.formatDate(
                    format = DateFormatter.Type.SHORT_DATE,
                    dateFormatter = dateFormatter,
                )),
            )

            items.add(dateItem)
        }

        return items
    }

    /**
     * Four fixed rows after the header; the blank cases are handled by dashIfEmpty on each value.
     */
    fun buildVehicleItems(
        violation: TrafficViolationDetails,
    ): List<Item2> {
        val items = mutableListOf<Item2>()

        items.add(Item2.Section(Resource.TextId(R.string.vehicle_information)))

        val item = Item2.Information(
            title = Resource.TextId(R.string.vehicle_owner_id),
            value = Resource.TextString(violation.vehicleOwnerId.dashIfEmpty()),
        )

        items.add(item)

        val item2 = Item2.Information(
            title = Resource.TextId(R.string.vehicle_type),
            value = Resource.TextString(
                violation.vehicleTypeDesc?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-",
            ),
        )

        items.add(item2)

        val item3 = Item2.Information(
            title = Resource.TextId(R.string.vehicle_model),
            value = Resource.TextString(violation.vehicleModel.dashIfEmpty()),
        )

        items.add(item3)

        val item4 = Item2.Information(
            title = Resource.TextId(R.string.plate_number),
            value = Resource.TextString(violation.vehiclePlateNumber.dashIfEmpty()),
        )

        items.add(item4)

        return items
    }

    /**
     * Builds the main violation block. The rows depend on the source type and on how many
     * violation items exist, and the total amount row is always present.
     */
    fun buildViolationItems(
        violation: TrafficViolationDetails,
    ): List<Item2> {
        val items = mutableListOf<Item2>()

        items.add(Item2.Section(Resource.TextId(R.string.violation_information)))

        val item1 = Item2.Information(
            title = Resource.TextId(R.string.violation_number),
            value = Resource.TextString(violation.violationSummary?.violationNumber?.dashIfEmpty() ?: "-"),
        )

        items.add(item1)

        val item2 = Item2.Information(
            title = Resource.TextId(R.string.violation_type),
            value = Resource.TextString(violation.sourceTypeDesc?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-"),
        )

        items.add(item2)

        val item3 = Item2.Information(
            title = Resource.TextId(R.string.violation_date_time),
            value = Resource.TextString(violation.violationSummary?.violationDateTime.formatDate(
                DateFormatter.Type.SHORT_DATE_TIME,
                dateFormatter,
            )),
        )

        items.add(item3)

        val item4 = Item2.Information(
            title = Resource.TextId(R.string.violation_registered_city),
            value = Resource.TextString(violation.violationSummary?.violationCity?.dashIfEmpty() ?: "-"),
        )

        items.add(item4)

        // Street name, speed limit and vehicle speed are shown only for SAHER sources. Each row is
        // skipped when its value is blank or null.
        when (violation.sourceType) {
            ViolationSourceType.SAHER -> {
                if (violation.streetName.isNotBlank()) {
                    val item5 = Item2.Information(
                        title = Resource.TextId(R.string.street_name),
                        value = Resource.TextString(violation.streetName.dashIfEmpty()),
                    )

                    items.add(item5)
                }

                // The speed goes through toInt() before formatting, so the fraction is dropped:
                // 80.7 becomes 80 and then shows as "80.00". Locale.ENGLISH keeps the "." decimal
                // separator whatever the device locale is.
                violation.speedLimit?.toInt()?.let {
                    val item6 = Item2.Information(
                        title = Resource.TextId(R.string.speed_limit),
                        value = Resource.TextId(R.string.km_hr, String.format(Locale.ENGLISH, "%.2f", it.toDouble())),
                    )

                    items.add(item6)
                }

                violation.vehicleSpeed?.toInt()?.let {
                    val item6 = Item2.Information(
                        title = Resource.TextId(R.string.vehicle_speed),
                        value = Resource.TextId(R.string.km_hr, String.format(Locale.ENGLISH, "%.2f", it.toDouble())),
                    )

                    items.add(item6)
                }
            }
            else -> {}
        }

        // With exactly one item its description is shown inline. With two or more, the breakdown
        // below lists them instead. With zero items neither is shown.
        if (violation.violationItems.size == 1) {
            val item6 = Item2.Information(
                title = Resource.TextId(R.string.violation_description),
                value = Resource.TextString(violation.violationItems
                    .map { it.description?.getValue(appPreferences.language)?.dashIfEmpty() ?: "-" }
                    .first(),
                ),
            )

            items.add(item6)
        }

        // A null totalAmount shows "-" as plain text; otherwise the amount is converted to Double
        // and shown as a Price.
        val item7 = Item2.Information(
            title = Resource.TextId(R.string.total_violation_amount),
            value = violation.totalAmount?.let { Resource.Price(it.toDouble()) } ?: Resource.TextString("-"),
        )

        items.add(item7)

        // The breakdown is appended after the total row, so for multiple items the total comes
        // before the per-item list.
        if (violation.violationItems.size >= 2) {
            items.addAll(buildViolationBreakdown(violation.violationItems))
        }

        return items
    }

    /**
     * The loading state is posted before any request starts, so the view can show progress at
     * once.
     */
    fun load() {
        viewStateLiveData.postValue(ViewState.loading())

        execute {
            // The details request runs only after the user call succeeds, because canDispute
            // depends on whether the user's services include TRAFFIC_VIOLATION_DISPUTE.
            getUserDetailed.execute(false, { userDetailed ->
                getTrafficViolationDetails.execute(violationId, { violation ->
                    viewStateLiveData.postValue(ViewState.success(
                        buildItems(
                            violation,
                            userDetailed.services.contains(IndividualService.TRAFFIC_VIOLATION_DISPUTE),
                        )
                    ))
                }) { errorMessage ->
                    if (errorMessage.code == 404) {
                        // No details found: fall back to the summaries passed in
                        val violation = TrafficViolationDetails(
                            userDetailed.userId.value,
                            violationSummary,
                            ViolationSourceType.UNKNOWN,
                            null,
                            emptyList(),
                            null,
                            "",
                            null,
                            null,
                            null,
                            "",
                            null,
                            "",
                            "",
                            null,
                            disputeSummary,
                        )

                        // The fallback object uses the userId, the constructor summaries, an
                        // UNKNOWN source type and empty strings or nulls elsewhere. canDispute is
                        // false, so this path offers no dispute or image actions.
                        viewStateLiveData.postValue(ViewState.success(
                            buildItems(violation, false)
                        ))

                        // Returns from the error lambda so that the errorHandler post below does
                        // not replace the fallback success state.
                        return@execute
                    }

                    // Any non-404 failure of the details call becomes the state produced by
                    // errorHandler.
                    viewStateLiveData.postValue(errorHandler(errorMessage))
                }
            }) { errorMessage ->
                viewStateLiveData.postValue(errorHandler(errorMessage))
            }
        }
    }

    /**
     * Exposes the MutableLiveData itself, so observers receive every state that load() posts.
     */
    fun watch() = viewStateLiveData
}
