package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.DrivingLicense
import com.zalvotor.android.data.model.Family
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.MapCoordinates
import com.zalvotor.android.data.model.MoneyBalance
import com.zalvotor.android.data.model.PassportsSummary
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.data.model.VehicleSummary
import com.zalvotor.android.data.model.ViolationItem
import com.zenrenex.data.date.DateConverter
import com.zenrenex.network.model.toDate
import com.zenrenex.network.model.toDomain

/**
 * A missing amount becomes 0.0, but a missing description stays null.
 */
fun ViolationItemResponse.toDomain() = ViolationItem(
    description?.toDomain(),
    amount ?: 0.0
)

fun MapCoordinatesResponse.toDomain(): MapCoordinates {
    // Blank or unparsable coordinates fall back to 0.0
    val lat =
        latitude?.takeUnless { it.trim().isEmpty() }?.let {
            // Double parsing trims surrounding whitespace and accepts "NaN" and "Infinity", so "
            // 24.7 " gives 24.7 and those two pass through. Text such as "n/a" lands here and
            // becomes 0.0.
            try { it.toDouble() } catch (e: Exception) { 0.0 }
        }
            ?: 0.0

    val long =
        longitude?.takeUnless { it.trim().isEmpty() }?.let {
            try { it.toDouble() } catch (e: Exception) { 0.0 }
        }
            ?: 0.0
    // A missing coordinate and a real 0.0 look the same to callers.
    return MapCoordinates(lat, long)
}

/**
 * Missing text fields become "" while missing dates stay null, so callers can tell an absent date
 * apart but not an absent string.
 */
fun VehicleSummaryModelResponse.toDomain(dateConverter: DateConverter) = VehicleSummary(
    vehicleId = vehicleId ?: "",
    vehiclePlateNumber = vehiclePlateNumber ?: "",
    vehicleStatus = vehicleStatus ?: "",
    vehicleBrand = vehicleBrand ?: "",
    vehicleModel = vehicleModel ?: "",
    vehicleYear = vehicleYear ?: "",
    vehicleColor = vehicleColor ?: "",
    vehicleType = vehicleType ?: "",
    vehicleRegistration = vehicleRegistration ?: "",
    vehicleSequenceNumber = vehicleSequenceNumber ?: "",
    vehicleRegistrationDate = vehicleRegistrationDate?.toDate(dateConverter)
)

fun PassportsSummaryResponse.toDomain(dateConverter: DateConverter) = PassportsSummary(
    passportNumber = number ?: "",
    passportType = type ?: "",
    passportPositioning = positioning ?: "",
    passportIssueDate = issueDate?.toDate(dateConverter),
    passportRenewalDate = renewalDate?.toDate(dateConverter),
    passportExpiryDate = expiryDate?.toDate(dateConverter),
    passportIssuanceCity = issuanceCity ?: "",
    passportIssuancePeriod = issuancePeriod ?: "",
    passportStatus = status ?: "",
)

fun FamilyMemberListResponse.toDomain(dateConverter: DateConverter): Family {
    // Arguments are positional, so their order must match the Family constructor. When two
    // dependent entries share a type, associate keeps only the later entry's list.
    return Family(
        totalDependentCount,
        dependentsInsideKingdom,
        dependentsOutsideKingdom,
        dependentList?.associate { depType ->
            val dependentType = Family.Type.valueOf(depType.type)
            // A type with a null dependent list still gets a key, mapped to an empty list.
            val list =
                depType.dependentList?.map { it.toDomain(dateConverter) }
                    ?: emptyList()
            dependentType to list
        }
            ?: emptyMap()
    )
}

fun DrivingLicenseSummaryResponse.toDomain(dateConverter: DateConverter) = DrivingLicense(
    id = licenseId ?: "",
    type = licenseType?.toDomain(),
    status = licenseStatus ?: "",
    issueDate = licenseIssueDate?.toDate(dateConverter),
    expiryDate = licenseExpiryDate?.toDate(dateConverter),
    isExpired = expired ?: false,
    yearsAllowedForRenewal = yearsAllowedForRenewal ?: listOf(),
)

fun DrivingLicenseListResponse.toDomain(dateConverter: DateConverter): List<DrivingLicense> =
    drivingLicenseSummaryResponses?.map { it.toDomain(dateConverter) } ?: emptyList()

/**
 * Only passportsSummaryModel is kept from the mapped passport. A null service list or
 * renewal-period list becomes empty rather than null.
 */
fun PersonDetailResponse.toDomain(role: PersonRole, dateConverter: DateConverter) = PersonDetails(
    type = UserType.valueOfType(
        person.type,
        person.id
    ),
    id = Id.create(person.id),
    fullName = person.fullName?.toDomain(),
    splitName = person.splitName?.toDomain(),
    photoId = person.photoId ?: "",
    sponsorId = person.sponsorId ?: "",
    sponsorName = person.sponsorName ?: "",
    gender = person.gender.toGender(),
    dob = person.dateOfBirth?.toDate(dateConverter),
    birthCity = person.birthCity ?: "",
    birthCountry = person.birthCountry ?: "",
    idIssueDate = person.idIssueDate?.toDate(dateConverter),
    idExpiryDate = person.idExpiryDate?.toDate(dateConverter),
    isIdExpired = person.isIdExpired ?: false,
    idVersionNumber = person.idVersionNumber ?: 0,
    idIssuancePlace = person.idIssuancePlace ?: "",
    religion = person.religion ?: "",
    nationality = person.nationality ?: "",
    travelInfo = person.travelInfo?.toDomain(dateConverter),
    isFingerprintEnrolled = person.isFingerprintEnrolled ?: false,
    maritalStatus = person.maritalStatus ?: "",
    occupation = person.occupation ?: "",
    jobCategory = person.jobCategory ?: "",
    moneyBalance = moneyBalance?.toDomain(),
    passportsSummaryModels = passport?.toDomain(dateConverter)?.passportsSummaryModel,
    visa = visa?.toDomain(dateConverter),
    healthInfo = healthInfo?.toDomain(dateConverter),
    hajjInfo = hajjInfo?.toDomain(),
    numberOfSponsorshipTransfers = numberOfSponsorshipTransfers ?: 0,
    family = dependents?.toDomain(dateConverter),
    sponsoredPersonSummaryModel = sponsoredPersonSummary?.toDomain(dateConverter),
    relation = relation?.toDomain(),
    hasValidTravelPermit = hasValidTravelPermit ?: false,
    hasSmartCard = hasSmartCard ?: false,
    entryPlace = entryPlace ?: "",
    entryDate = entryDate?.toDate(dateConverter),
    individualServices = servicesResponse?.services?.map { IndividualService.valueOfService(it) }
        ?: emptyList(),
    personRole = role,
    dependentType = Family.Type.from(dependentType),
    hohId = hohId ?: "",
    hohName = hohName.toDomain(),
    allowedPeriodForRenewIqama = allowedPeriodForRenewIqama?.map { it.toIqamaRenewalPeriod() }
        ?: emptyList()
)

/**
 * Arguments are positional, so their order must match MoneyBalance. Each missing deposit counts as
 * 0.0, so totals treat absent amounts as zero.
 */
fun MoneyBalanceResponse.toDomain() = MoneyBalance(
    passportAmountDeposited ?: 0.0,
    vehicleAmountDeposited ?: 0.0,
    drivingLicenseAmountDeposited ?: 0.0,
    sponsoredPersonAmountDeposited ?: 0.0,
    labourAmountDeposited ?: 0.0,
    violationAmountDeposited ?: 0.0
)
