package com.zalvotor.android.network.models

import android.util.Base64
import com.zalvotor.android.data.model.Appointment
import com.zalvotor.android.data.model.AppointmentBranch
import com.zalvotor.android.data.model.AppointmentBranchSummary
import com.zalvotor.android.data.model.AppointmentDocument
import com.zalvotor.android.data.model.AppointmentEligibleAction
import com.zalvotor.android.data.model.AppointmentRegion
import com.zalvotor.android.data.model.AppointmentSchedule
import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.data.model.AppointmentSlot
import com.zalvotor.android.data.model.AppointmentSummary
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.Lookup
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.QabulAttachmentSummary
import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.data.repository.appointment.Sector
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.network.model.toDate
import com.zenrenex.network.model.toDomain

internal fun LookupListResponse.toDomain(): List<Lookup> = list.map { lookup -> lookup.toDomain() }

/**
 * A null code becomes "".
 */
internal fun LookupResponse.toDomain(): Lookup =
    Lookup(
        id = id,
        code = code ?: "",
        value = this.value.toDomain()
    )


/**
 * Only the amount is kept; the rest of the response is discarded.
 */
internal fun VisaPreInfoResponse.toDomain(): Double = amount

/**
 * Null text fields become "" and a null coverage flag becomes false. Summary, pdfDocument and the
 * name fields stay nullable.
 */
internal fun PassportResponse.toDomain(dateConverter: DateConverter): Passport =
    Passport(
        applicantId = applicantId ?: "",
        billingNumber = billingNumber ?: "",
        deliveryAddressId = deliveryAddressId ?: "",
        documentTrackingNumber = documentTrackingNumber ?: "",
        summary = summary?.toDomain(dateConverter),
        pdfDocument = pdfContent?.let {
            // The file name is fixed, so every decoded document is named passport.pdf.
            PdfDownloadResponse(
                document = Base64.decode(it.toByteArray(), Base64.DEFAULT),
                fileName = "passport.pdf"
            )
        },
        branchName = branchName ?: "",
        isAddressWithinCoverage = isAddressWithingCoverage ?: false,
        oldPassportNumber = oldPassportNumber,
        hohId = hohId,
        hohName = hohName?.toDomain(),
        beneficiaryId = beneficiary?.toDomain(),
        passportRenewalPeriod = passportRenewalPeriod,
        passportIssuancePeriod = passportIssuancePeriod,
        requestProcessingDateTime = requestProcessingDateTime.toDate(dateConverter),
        passportRenewalDate = this.passportRenewalDate.toDate(dateConverter)
    )


/**
 * identityVerificationId comes from the caller, not from the response.
 */
internal fun SamisIdResponse.toDomain(identityVerificationId: String): SamisId =
    SamisId(
        userId = Id.create(userId),
        fullName = fullName?.toDomain(),
        splitName = splitName.toDomain(),
        identityVerificationId = identityVerificationId
    )



internal fun PassportPreInfoResponse.toDomain(): PassportPreInfo = PassportPreInfo(
    passportImage = passportImage
        ?.let {
            // Keeps only the text after the first comma, e.g. "data:image/png;base64,AAAA" becomes
            // "AAAA". With no comma, indexOf gives -1 and the start becomes 0, so the whole string
            // is kept.
            val imagePrefix = ","
            val startIndex = it.indexOf(imagePrefix) + imagePrefix.length
            // The stored bytes are the remaining text encoded as UTF-8. Unlike pdfContent, no
            // Base64 decoding happens here.
            it.substring(startIndex)
        }
        ?.toByteArray()
)

/**
 * A null service list or null document list maps to an empty list.
 */
internal fun AppointmentRequirements.ServiceListResponse.toDomain(): List<AppointmentService> =
    services?.map { service ->
        AppointmentService(
            id = service.id,
            name = service.name?.toDomain(),
            documents = service
                .documents
                ?.map { document ->
                    AppointmentDocument(
                        name = document.name?.toDomain()
                    )
                }
                ?: emptyList()
        )
    } ?: emptyList()

internal fun AppointmentRequirements.DocumentListResponse.toDomain(): List<AppointmentDocument> =
    documents?.map { document ->
        AppointmentDocument(
            name = document.name?.toDomain()
        )
    } ?: emptyList()

/**
 * A missing region name becomes an empty LocalizedValue rather than null, unlike service and
 * document names.
 */
internal fun AppointmentRequirements.RegionSummaryListResponse.toDomain(): List<com.zalvotor.android.data.model.AppointmentRegion> =
    regions?.map { region ->
        AppointmentRegion(
            id = region.id,
            name = region.name?.toDomain() ?: LocalizedValue()
        )
    } ?: emptyList()

/**
 * Missing branch or city names become an empty LocalizedValue rather than null.
 */
internal fun AppointmentRequirements.BranchSummaryListResponse.toDomain(): List<AppointmentBranchSummary> =
    branches?.map { branch ->
        AppointmentBranchSummary(
            id = branch.id,
            name = branch.name?.toDomain() ?: LocalizedValue(),
            city = branch.city?.toDomain() ?: LocalizedValue()
        )
    } ?: emptyList()

internal fun AppointmentRequirements.ScheduleListResponse.toDomain(dateConverter: DateConverter): List<AppointmentSchedule> =
    schedules
        ?.map { schedule ->
            AppointmentSchedule(
                id = schedule.id,
                date = schedule.date?.toDate(dateConverter),
                slots = schedule
                    .slots
                    ?.mapNotNull { slot ->
                        slot.takeIf { slot.isAvailable == true }?.run {
                            AppointmentSlot(
                                id = id ?: "",
                                hour = hour ?: ""
                            )
                        }
                    }
                    ?: emptyList()
            )
        }
        ?: emptyList()

internal fun AppointmentRequirements.BranchResponse.toDomain(): AppointmentBranch =
    AppointmentBranch(
        id = id,
        name = name?.toDomain() ?: LocalizedValue(),
        regionId = regionId,
        regionName = regionName?.toDomain() ?: LocalizedValue(),
        cityId = cityId,
        cityName = cityName?.toDomain() ?: LocalizedValue(),
        address = address ?: "",
        mapCoordinates = mapCoordinates?.toDomain()
    )


/**
 * The response carries no sector, so the caller's sector is stamped on the summary. A null action
 * list becomes empty.
 */
internal fun AppointmentSummaryResponse.toDomain(sector: Sector, dateConverter: DateConverter): AppointmentSummary =
    AppointmentSummary(
        id = id,
        referenceNumber = referenceNumber ?: "",
        date = date?.toDate(dateConverter),
        sector = sector,
        eligibleActions = eligibleActions?.map { action ->
            AppointmentEligibleAction.valueOfAction(action)
        } ?: emptyList()
    )

/**
 * A null services block, barcode, userId or count falls back to an empty list, "" or 0.
 */
internal fun AppointmentResponse.toDomain(sector: Sector, dateConverter: DateConverter): Appointment = Appointment(
    summary = summary?.toDomain(
        sector = sector,
        dateConverter = dateConverter
    ),
    barcode = barcode ?: "",
    userId = userId ?: "",
    fullName = fullName?.toDomain(),
    branch = branchDetails?.toDomain(),
    services = services?.toDomain() ?: emptyList(),
    transactionCount = transactionCount ?: 0,
    scheduleId = scheduleId,
    timeSlotId = timeSlotId
)

/**
 * items is read without a null check here, unlike the Qabul list mapping below.
 */
internal fun AppointmentSummaryListResponse.toDomain(sector: Sector, dateConverter: DateConverter): List<AppointmentSummary> =
    items.map { appointmentSummary ->
        appointmentSummary.toDomain(
            sector = sector,
            dateConverter = dateConverter
        )
    }

internal fun QabulRequestSummaryResponse.toDomain(dateConverter: DateConverter): QabulRequestDetails = QabulRequestDetails(
    qabulRequest = qabulRequest.toDomain(dateConverter),
    requestDetails = requestDetails,
    termsAndConditions = termsAndConditions,
    attachments = attachments?.map { it.toDomain() } ?: emptyList()
)

internal fun QabulAttachmentSummaryResponse.toDomain(): QabulAttachmentSummary = QabulAttachmentSummary(
    id = id,
    displayName = displayName.toDomain()
)

/**
 * A null items list maps to an empty list.
 */
internal fun QabulRequestSummaryListResponse.toDomain(dateConverter: DateConverter) =
    items?.map { it.toDomain(dateConverter) } ?: emptyList()
