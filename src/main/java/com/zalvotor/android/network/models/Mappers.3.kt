package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.Attachment
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.AuthorizationService
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.MissingDocumentReport
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.QabulAttachment
import com.zalvotor.android.data.model.QabulRejectReason
import com.zalvotor.android.data.model.QabulRequest
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zalvotor.android.data.model.ServiceAuthorizerType
import com.zalvotor.android.data.model.VehicleRegistrationPreInfo
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.network.model.FullNameResponse
import com.zenrenex.network.model.toDate
import com.zenrenex.network.model.toDomain

import java.util.Calendar

/*** Attachment Models ***/

fun QabulAttachmentResponse.toDomain() = QabulAttachment(
    summary = this.attachmentSummary.toDomain(),
    attachment = this.attachment.toDomain()
)

/**
 * The content is passed on unchanged and is not decoded here.
 */
fun AttachmentResponse.toDomain() = Attachment(
    fileName = this.fileName,
    content = this.content,
    type = this.type
)

/*** Qabul Request Models ***/

fun QabulRequestResponse.toDomain(dateConverter: DateConverter): QabulRequest = QabulRequest(
    requestId = this.requestId ?: "",
    clientName = this.clientName?.toDomain() ?: LocalizedValue(),
    purpose = this.purpose ?: "",
    requestNumber = this.requestNumber ?: "",
    expiryDateTime = this.expiryDateTime.toDate(dateConverter),
    requestProcessedDateTime = this.requestProcessedDateTime.toDate(dateConverter),
    requestStatus = this.requestStatus
)

/**
 * Keeps the response order, one reason per item.
 */
fun QabulRejectReasonsResponse.toDomain(): List<QabulRejectReason> = this.items.map { it.toDomain() }

/**
 * The fields are copied without defaults, so nulls pass through as they are.
 */
fun QabulRejectReasonModel.toDomain(): QabulRejectReason =
    QabulRejectReason(reason = this.qabulRejectReason, rejectReasonId = this.rejectReasonId)

/**
 * Works on a null receiver, so callers need no safe call. Both a null response and a null name
 * give an empty LocalizedValue. arSA maps to arabic and enUs maps to english.
 */
fun FullNameResponse?.toDomain() =
    this?.name?.let { LocalizedValue(arabic = it.arSA, english = it.enUs) } ?: LocalizedValue()

/*** Missing Document Report Models ***/

fun MissingDocumentReportResponse.toDomain(dateConverter: DateConverter): MissingDocumentReport =
    MissingDocumentReport(
        cityOfMissing = this.cityOfMissing ?: "",
        countryOfMissing = this.countryOfMissing ?: "",
        documentHolderId = this.documentHolderId ?: "",
        documentHolderName = this.documentHolderName?.name?.toDomain() ?: LocalizedValue(),
        documentId = this.documentVersion ?: "",
        informerId = this.informerId ?: "",
        informerName = this.informerName?.name?.toDomain() ?: LocalizedValue(),
        missingDocumentDate = this.missingDocumentDate.toDate(dateConverter),
        missingDocumentName = this.missingDocumentName ?: "",
        missingDocumentReason = this.missingDocumentReason ?: "",
        referenceNumber = this.referenceNumber ?: ""
    )

/**
 * A null documentHolderName becomes an empty LocalizedValue, but a null informerName and
 * requestDateTime stay null because of the safe call. A missing documentVersion becomes 0.
 */
fun MissingDocumentSummaryModelResponse.toDomain(dateConverter: DateConverter): MissingDocumentSummary =
    MissingDocumentSummary(
        referenceNumber = this.referenceNumber ?: "",
        documentHolderId = this.documentHolderId ?: "",
        documentHolderName = this.documentHolderName.toDomain(),
        documentId = this.documentId ?: "",
        documentNumber = this.documentNumber ?: "",
        documentType = this.documentType ?: "",
        documentVersion = this.documentVersion ?: 0,
        informerId = this.informerId ?: "",
        informerName = this.informerName?.toDomain(),
        missingDocumentCity = this.missingDocumentCity ?: "",
        missingDocumentComment = this.missingDocumentComments ?: "",
        missingDocumentCountry = this.missingDocumentCountry ?: "",
        missingDocumentDate = this.missingDocumentDate.toDate(dateConverter),
        missingDocumentReason = this.missingDocumentReason ?: "",
        requestDateTime = this.requestDateTime?.toDate(dateConverter),
        services = this.services ?: listOf()
    )

/**
 * A null summary list gives an empty list. Otherwise there is one summary per model, in the same
 * order.
 */
fun MissingDocumentSummaryResponse.toDomain(dateConverter: DateConverter): List<MissingDocumentSummary> =
    this.missingDocumentSummaryModel?.map { it.toDomain(dateConverter) } ?: listOf()

/*** Vehicle Registration Pre Info Models ***/

fun VehiclePreInfoResponse.toDomain(dateConverter: DateConverter): VehicleRegistrationPreInfo =
    VehicleRegistrationPreInfo(
        vehicleRegistrationId = this.vehicleRegistrationId,
        vehicleRegistrationExpiryDate = this.vehicleRegistrationExpiryDate?.toDate(dateConverter)
    )

/*** Authorization Requests Models ***/

fun SectorVisitAuthorizationModelResponse.toDomain(dateConverter: DateConverter): List<Authorization.SectorVisitSummaryAuthorization> =
    this.list.map { it.toDomain(dateConverter) }

/**
 * A missing id becomes "". Sector names stay null when absent, but party names fall back to an
 * empty LocalizedValue.
 */
fun SectorVisitAuthorizationSummaryResponse.toDomain(dateConverter: DateConverter): Authorization.SectorVisitSummaryAuthorization =
    Authorization.SectorVisitSummaryAuthorization(
        id = id ?: "",
        issueDateTime = issueDateTime.toDate(dateConverter),
        expiryDateTime = expiryDateTime.toDate(dateConverter),
        sectorName = sectorName?.toDomain(),
        sectorServiceName = sectorServiceName?.toDomain(),
        authorizerId = Id.create(authorizerId),
        authorizerName = authorizerName.toDomain(),
        authorizedId = Id.create(authorizedId),
        authorizedName = authorizedName.toDomain()
    )

/**
 * Ids, names, sector and dates come from the nested summary, while the status flags come from the
 * outer response. Each absent flag becomes false, not null.
 */
fun SectorVisitAuthorizationResponse.toDomain(dateConverter: DateConverter): SectorVisitAuthorization =
    SectorVisitAuthorization(
        id = this.summary.id ?: "",
        authorizerId = Id.create(this.summary.authorizerId),
        authorizerName = this.summary.authorizerName.toDomain(),
        authorizedId = Id.create(this.summary.authorizedId),
        authorizedName = this.summary.authorizedName.toDomain(),
        accepted = this.isAccepted ?: false,
        acceptedDateTime = this.acceptedDate.toDate(dateConverter),
        cancelled = this.isCancelled ?: false,
        cancelledDateTime = this.cancelledDate.toDate(dateConverter),
        rejected = this.isRejected ?: false,
        rejectedDateTime = this.rejectedDate.toDate(dateConverter),
        issueDate = this.summary.issueDateTime.toDate(dateConverter),
        sectorName = this.summary.sectorName?.toDomain(),
        sectorServiceName = this.summary.sectorServiceName?.toDomain(),
        expiryDate = this.summary.expiryDateTime.toDate(dateConverter),
        autoAccepted = this.isAutoAccepted ?: false,
        referenceNumber = this.referenceNumber ?: "",
        details = this.details ?: ""
    )

/**
 * One authorization per item, in response order.
 */
fun ServiceAuthorizationSummaryResponse.toDomain(dateConverter: DateConverter): List<Authorization.ServiceAuthorization> =
    this.list.map { it.toDomain(dateConverter) }

/**
 * Unwraps the single model so it goes through the same mapping as list items.
 */
fun ServiceAuthorizationModelResponse.toDomain(dateConverter: DateConverter): Authorization.ServiceAuthorization =
    this.model.toDomain(dateConverter)

/**
 * Absent flags become false and absent lists become empty. A missing service name or authorizer
 * type is passed on as "" rather than skipped, so each entry still yields one mapped value in the
 * same order.
 */
fun ServiceAuthorizationResponse.toDomain(dateConverter: DateConverter): Authorization.ServiceAuthorization =
    Authorization.ServiceAuthorization(
        id = this.id,
        authorizerId = Id.create(this.authorizerId),
        authorizerName = this.authorizerName.toDomain(),
        startDate = this.createdDate?.toDate(dateConverter),
        endDate = this.endDate?.toDate(dateConverter)?.let { date ->
            val calendar = Calendar.getInstance().apply {
                // Moves the end date to 23:59:59 of the same calendar day in the device's default
                // time zone, so that whole day counts as inside the authorization. For example, an
                // end date at 00:00:00 becomes 23:59:59 that day. Milliseconds are left as they
                // were.
                time = date
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }
            // getTime returns a new Date, so the Date produced by toDate is not changed.
            calendar.time
        },
        authorizedId = Id.create(this.authorizedId),
        authorizedName = this.authorizedName.toDomain(),
        accepted = this.isAccepted ?: false,
        acceptedDate = this.acceptedDate?.toDate(dateConverter),
        cancelled = this.isCancelled ?: false,
        cancelledDate = this.cancelledDate?.toDate(dateConverter),
        rejected = this.isRejected ?: false,
        rejectedDate = this.rejectedDate?.toDate(dateConverter),
        authorizedServices = this.authorizedServiceList?.list?.map { AuthorizationService.Type.valueOfService(it.service ?: "") }
            ?: listOf(),
        individualServices = this.evdaraServicesListModel?.services?.map { IndividualService.valueOfService(it) }
            ?: listOf(),
        serviceAuthorizerType = ServiceAuthorizerType.valueOfType(this.serviceAuthorizerType ?: ""),
        serviceAuthorizerId = this.serviceAuthorizerId ?: "",
        authorizerIdExpiryDate = this.authorizerIdExpiryDate.toDate(dateConverter),
        authorizerPassportExpiryDate = this.authorizerPassportExpiryDate.toDate(dateConverter),
        authorizerPassportNumber = this.authorizerPassportNumber ?: ""
    )
