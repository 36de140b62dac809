package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.AppointmentEligibleAction
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zalvotor.android.data.model.DisputeStatus
import com.zalvotor.android.data.model.DisputeSummary
import com.zalvotor.android.data.model.EjarContractDetails
import com.zalvotor.android.data.model.EjarContractSummaryModel
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PrisonAppointment
import com.zalvotor.android.data.model.PrisonAppointmentSchedules
import com.zalvotor.android.data.model.PrisonerAppointmentLocationDetail
import com.zalvotor.android.data.model.PrisonerSummary
import com.zalvotor.android.data.model.SectorService
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.TrafficViolationsDisputes
import com.zalvotor.android.data.model.ViolationImageSummary
import com.zalvotor.android.data.repository.appointment.Sector
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.network.model.toDate
import com.zenrenex.network.model.toDomain

/**
 * Missing flags default to false, so an absent permission reads as not allowed. Missing strings
 * become empty.
 */
internal fun EjarContractSummaryModelResponse.toDomain() = EjarContractSummaryModel(
        canAcceptOrRejectContract = canAcceptOrRejectContract ?: false,
        contractId = contractId ?: "",
        contractNumber = contractNumber ?: "",
        contractStatus = contractStatus ?: "",
        isAgreementDisclaimerRequired = isAgreementDisclaimerRequired ?: false,
        lessorName = lessorName ?: "",
        neighborhood = neighborhood ?: "",
        tenantName = tenantName ?: ""
)

/**
 * A null list maps to an empty list, never null.
 */
internal fun EjarContractSummaryListResponse.toDomain() = ejarContractSummaryModel?.map {
    it.toDomain()
} ?: emptyList()


/**
 * Positional arguments must match the constructor order. The nested summary and tenancyFeePaidBy
 * stay null when absent, while the strings default to empty.
 */
internal fun EjarContractDetailsResponse.toDomain() = EjarContractDetails(
        ejarContractSummaryModel?.toDomain(),
        ibanNumber ?: "",
        lessorMobileNumber ?: "",
        tenancyFeePaidBy?.toDomain(),
        tenantMobileNumber ?: ""
)

internal fun BayanatiListResponse.toDomain(dateConverter: DateConverter): List<BayanatiAuthorization> {
    return list.map {
        it.toDomain(dateConverter)
    }
}

internal fun BayanatiResponse.toDomain(dateConverter: DateConverter): BayanatiAuthorization {
    return BayanatiAuthorization(
            referenceNumber = referenceNumber ?: "",
            sectorName = sectorName ?: "",
            ministryName = ministryName ?: "",
            issueDate = issueDate.toDate(dateConverter),
            expiryDate = expiryDate.toDate(dateConverter),
            citizenFullName = citizenFullName.toDomain(),
            citizenId = citizenId ?: ""
    )
}

internal fun SectorVisitModelResponse.toDomain() = list.map { it.toDomain() }

/**
 * Fully qualified because the imported Sector is the appointment repository type, not this model.
 * Positional arguments must follow the constructor's parameter order.
 */
internal fun SectorResponse.toDomain() = com.zalvotor.android.data.model.Sector(name?.toDomain(), id
        ?: "", servicesList.map { it.toDomain() })

/**
 * A missing limit or duration becomes 0, and a missing approval flag becomes false.
 */
internal fun SectorServiceResponse.toDomain() = SectorService(name?.toDomain(), id
        ?: "", authorizationLimit ?: 0, authorizationDuration
        ?: 0, isApprovalRequired ?: false)

internal fun PrisonerSummaryModelResponse.toDomain() = PrisonerSummary(
        prisonerId = prisonerId ?: "",
        prisonerName = prisonerName.toDomain(),
        prisonCity = prisonCity ?: "",
        prisonName = prisonName ?: ""
)

internal fun PrisonerSummaryModelListResponse.toDomain() = prisonerSummaryModelList?.map {
    it.toDomain()
} ?: emptyList()

internal fun PrisonerAppointmentLocationDetailModel.toDomain() = PrisonerAppointmentLocationDetail(
        address = address ?: "",
        cityName = cityName?.toDomain(),
        regionName = regionName?.toDomain(),
        mapCoordinates = mapCoordinates?.toDomain()
)

internal fun PrisonAppointmentSchedulesResponse.toDomain(dateConverter: DateConverter) =
        PrisonAppointmentSchedules(
                prisonerAppointmentLocationDetail = prisonerAppointmentLocationDetailModel?.toDomain(),
                prisonerId = prisonerId ?: "",
                prisonerName = prisonerName.toDomain(),
                schedules = schedules?.toDomain(dateConverter),
                visitorId = visitorId ?: "",
                visitorName = visitorName.toDomain()
        )

/**
 * sector is only forwarded to the nested summary mapping.
 */
internal fun PrisonAppointmentDetailsResponse.toDomain(sector: Sector, dateConverter: DateConverter) =
        PrisonAppointment(
                appointmentSummaryModel = appointmentSummaryModel?.toDomain(sector, dateConverter),
                barcode = barcode ?: "",
                prisonerSummaryModel = prisonerSummaryModel?.toDomain(),
                visitorId = visitorId ?: "",
                visitorName = visitorName.toDomain(),
                prisonerAppointmentLocationDetail = prisonerAppointmentLocationDetailModel?.toDomain()
        )

/**
 * The sector is always PRISON_VISIT and recordId holds the prisoner id, whatever the response
 * says. A null action list yields an empty list.
 */
internal fun PrisonerAppointmentSummaryResponse.toDomain(dateConverter: DateConverter) = AppointmentSummary(
        appointmentId = appointmentId,
        referenceNumber = referenceNumber ?: "",
        appointmentDate = appointmentDateTime?.toDate(dateConverter),
        sector = Sector.PRISON_VISIT,
        recordId = prisonerId,
        eligibleActions = eligibleActions?.map {
            AppointmentEligibleAction.valueOfAction(it)
        } ?: emptyList()
)

internal fun PrisonerAppointmentSummaryListResponse.toDomain(dateConverter: DateConverter) = prisonerAppointmentSummaryListModel?.map { it.toDomain(dateConverter) }
        ?: emptyList()

// Summaries without a type or with an unknown type are skipped.
internal fun TimelineListResponse.toDomain(dateConverter: DateConverter) = items?.mapNotNull { timelineSummaryResponse ->
    timelineSummaryResponse.type?.let { type ->
        try {
            // valueOf throws IllegalArgumentException for a name with no matching constant. The
            // catch below turns that into null, so mapNotNull drops the whole summary.
            TimelineEntry.Type.valueOf(type)?.let { type ->
                timelineSummaryResponse.detailItems?.map {
                    TimelineEntry(
                            type = type,
                            id = it.id ?: "",
                            description = it.description?.toDomain() ?: LocalizedValue("", ""),
                            timeLastUpdated = it.dateTime.toDate(dateConverter),
                            link = it.link ?: "",
                            individualService = IndividualService.valueOfService(it.evdaraService
                                    ?: "")
                    )
                } ?: emptyList()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }
}?.flatten() ?: emptyList<TimelineEntry>()

internal fun TrafficViolationsDisputesResponse.toDomain(dateConverter: DateConverter) =
        TrafficViolationsDisputes(
                trafficViolationDisputeSummaries = trafficViolationDisputeSummaryModelList?.map {
                    it.toDomain(dateConverter)
                } ?: emptyList()
        )

internal fun DisputeSummaryResponse.toDomain(dateConverter: DateConverter) =
        DisputeSummary(
                referenceNumber = referenceNumber ?: "",
                disputeReason = disputeReason?.toDomain(),
                disputeAdditionalInfo = disputeAdditionalInfo ?: "",
                disputeDateTime = disputeDateTime.toDate(dateConverter),
                disputeStatus = DisputeStatus.valueOfStatus(disputeStatus ?: ""),
                disputeStatusDesc = disputeStatusDesc?.toDomain(),
                violationId = violationId ?: "",
                violationNumber = violationNumber ?: ""
        )

internal fun ViolationImageSummaryResponse.toDomain() = ViolationImageSummary(url ?: "")
