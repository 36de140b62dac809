package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.Alert
import com.zalvotor.android.data.model.DashboardAddress
import com.zalvotor.android.data.model.DashboardDependents
import com.zalvotor.android.data.model.DisputeEligibilityStatus
import com.zalvotor.android.data.model.DisputeStatus
import com.zalvotor.android.data.model.DualDate
import com.zalvotor.android.data.model.HajjInfo
import com.zalvotor.android.data.model.HealthInfo
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.PreSamisInfo
import com.zalvotor.android.data.model.ReleaseStatus
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.model.TrafficViolationDetails
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.data.model.UserIdInfo
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.data.model.ViolationSourceType
import com.zalvotor.android.data.model.ViolationTypeStatusFilter
import com.zalvotor.android.data.model.Visa
import com.zenrenex.data.date.DateConverter
import com.zenrenex.network.model.toDate
import com.zenrenex.network.model.toDomain

/**
 * Counts are copied as-is with no defaulting.
 */
fun DashboardDependentsResponse.toDomain() = DashboardDependents(
    totalDependents = totalDependents,
    dependentsInside = dependentsInside,
    dependentsOutside = dependentsOutside
)

/**
 * Missing address parts become "" so the domain fields are never null.
 */
fun DashboardAddressResponse.toDomain() = DashboardAddress(
    city = city. orEmpty(),
    postalCode = postalCode.orEmpty(),
    poBox = poBox.orEmpty()
)

fun HajjInfoResponse.toDomain() = HajjInfo(
    isEligibleForHajj = this.isEligibleForHajj,
    lastHajjYear = this. lastHajjYear.orEmpty()
)

/**
 * Absent dates stay null instead of getting a default, so callers must handle a missing issue or
 * expiry date.
 */
fun HealthInfoResponse. toDomain(dateConverter: DateConverter) = HealthInfo(
    healthInsuranceIssueDate = healthInsuranceIssueDate?.toDate(dateConverter),
    healthInsuranceExpiryDate = healthInsuranceExpiryDate?.toDate(dateConverter),
    bloodGroup = bloodGroup ?: ""
)

/**
 * visaClass may map to null. duration and dependentIncludedCount are copied unchanged, and
 * pdfByteArray is null when pdfContent is absent.
 */
fun VisaResponse.toDomain(dateConverter: DateConverter) = Visa(
    passportExpiryDate = passportExpiryDate?. toDate(dateConverter),
    passportNumber = passportNumber ?: "",
    visaClass = getVisaClassOrNull(visaClass),
    visaNumber = visaNumber ?: "",
    duration = duration,
    visaIssuancePlace = visaIssuancePlace ?: "",
    exitBeforeDate = exitBeforeDate?. toDate(dateConverter),
    returnBeforeDate = returnBeforeDate?.toDate(dateConverter),
    dependentIncludedCount = dependentIncludedCount,
    pdfByteArray = pdfContent?. toByteArray()
)

fun PreSamisInfoResponse.toDomain(dateConverter: DateConverter) = PreSamisInfo(
    preSamisNumber = preSamisNumber ?: "",
    issueDate = issueDate?.toDate(dateConverter),
    issuancePlace = issuancePlace ?: ""
)

/**
 * Both calendar forms of expiryDate are converted separately. When expiryDate is absent, the
 * converter receives null for both.
 */
fun UserIdInfoResponse.toDomain(dateConverter: DateConverter) = UserIdInfo(
    issueDate = issueDate?.toDate(dateConverter),
    expiryDate = expiryDate?.toDate(dateConverter),
    dualDateExpiryDate = DualDate(
        hijri = dateConverter. convertFromHijri(expiryDate?.hijriDate),
        gregorian = dateConverter. convertFromGregorian(expiryDate?.gregorianDate)
    ),
    versionNumber = versionNumber,
    issuancePlace = issuancePlace ?: ""
)

fun AlertResponse.toDomain() = Alert(
    alertType = this. alertType.orEmpty(),
    group = this.group. orEmpty(),
    text = this. text. orEmpty()
)

/**
 * Items keep their order, and an empty list maps to an empty list.
 */
fun SponsoredPersonSummaryListResponse.toDomain(dateConverter: DateConverter) = items.map { it.toDomain(dateConverter) }

/**
 * personType is resolved from both the type code and the id. Missing text becomes "", missing
 * dates stay null, and a missing isOutsideKingdom counts as false.
 */
fun PersonSummaryResponse.toDomain(dateConverter: DateConverter) = PersonSummary(
    personType = UserType.valueOfType(personType, id),
    id = Id. create(id),
    fullName = fullName?.toDomain(),
    photoId = photoId. orEmpty(),
    gender = gender.toGender(),
    nationality = nationality. orEmpty(),
    maritalStatus = maritalStatus.orEmpty(),
    occupation = occupation.orEmpty(),
    residencyExpiryDate = residencyExpiryDate?.toDate(dateConverter),
    visaNumber = visaNumber.orEmpty(),
    dateOfBirth = dateOfBirth?.toDate(dateConverter),
    isOutsideKingdom = isOutsideKingdom ?: false
)

/**
 * Items keep their order, and an empty list maps to an empty list.
 */
fun SponsorshipTransferCaseSummaryListResponse. toDomain(dateConverter: DateConverter) =
    items.map { it. toDomain(dateConverter) }

/**
 * Unlike the traffic status lookups below, releaseStatus goes to ReleaseStatus.valueOf with no
 * empty-string fallback. Missing text fields become "", and missing dates and names stay null.
 */
fun SponsorshipTransferCaseSummaryResponse.toDomain(dateConverter: DateConverter) = SponsorshipTransferCaseSummary(
    releaseNumber = releaseNumber ?: "",
    releaseExpiryDate = releaseExpiryDate?.toDate(dateConverter),
    releaseStatus = ReleaseStatus.valueOf(releaseStatus),
    newSponsorFullName = newSponsorFullName?.toDomain(),
    newSponsorId = newSponsorId ?: "",
    oldSponsorFullName = oldSponsorFullName?.toDomain(),
    oldSponsorId = oldSponsorId ?: "",
    sponsoredPersonId = Id.create(sponsoredPersonId),
    sponsoredPersonIdExpiryDate = sponsoredPersonIdExpiryDate?.toDate(dateConverter),
    sponsoredPersonFullName = sponsoredPersonFullName?. toDomain(),
    deliveryDocumentId = deliveryDocumentId ?: ""
)

/**
 * Summaries keep the response order.
 */
fun TrafficViolationsResponse.toDomain(dateConverter: DateConverter) = TrafficViolationsList (
    trafficViolationsSummaryModel.map { it. toDomain(dateConverter) }
)

/**
 * Absent status codes are replaced with "" before lookup, so each valueOfStatus always receives a
 * non-null string.
 */
fun TrafficViolationsSummaryResponse.toDomain(dateConverter: DateConverter) = TrafficViolationSummary(
    violationId = violationId,
    violationNumber = violationNumber ?: "",
    violationCity = violationCity ?: "",
    violationStatusDesc = violationStatusDesc?.toDomain(),
    disputeEligibilityStatusDesc = disputeEligibilityStatusDesc?.toDomain(),
    disputeStatusDesc = disputeStatusDesc?.toDomain(),
    violationDateTime = violationDateTime?. toDate(dateConverter),
    violationTypeStatusFilter = ViolationTypeStatusFilter.valueOfStatus(violationStatus ?: ""),
    disputeEligibilityStatus = DisputeEligibilityStatus.valueOfStatus(disputeEligibilityStatus ?: ""),
    disputeStatus = DisputeStatus. valueOfStatus(disputeStatus ?: "")
)

/**
 * vehicleOwnerId comes from the caller, not the response. A missing item list becomes empty and a
 * missing total becomes 0.0, while speedLimit and vehicleSpeed pass through unchanged.
 */
fun TrafficViolationDetailsResponse.toDomain(dateConverter: DateConverter, vehicleOwnerId: String) =
    TrafficViolationDetails(
        vehicleOwnerId = vehicleOwnerId,
        trafficViolationsSummaryModel = trafficViolationsSummaryModel?.toDomain(dateConverter),
        sourceType = ViolationSourceType.valueOfType(sourceType ?: ""),
        sourceTypeDesc = sourceTypeDesc?.toDomain(),
        violationItemList = violationItemList?. map { it.toDomain() } ?: listOf(),
        totalAmount = totalAmount ?: 0.0,
        streetName = streetName ?: "",
        speedLimit = speedLimit,
        vehicleSpeed = vehicleSpeed,
        paymentDate = paymentDate.toDate(dateConverter),
        vehiclePlateNumber = vehiclePlateNumber ?: "",
        vehicleTypeDesc = vehicleTypeDesc?.toDomain(),
        vehicleBrand = vehicleBrand ?: "",
        vehicleModel = vehicleModel ?: "",
        mapCoordinates = mapCoordinates?.toDomain(),
        disputeSummary = disputeSummaryModel?.toDomain(dateConverter)
    )
