package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.DigitalDrivingLicenseCard
import com.zalvotor.android.data.model.DigitalIqamaIdCard
import com.zalvotor.android.data.model.DrivingLicenseStatus
import com.zalvotor.android.data.model.DualDate
import com.zalvotor.android.data.model.DualDateStrings
import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zalvotor.android.data.model.FamilyCardPreInfoDependentSummary
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.NewbornRegistration
import com.zalvotor.android.data.model.NewbornRegistrationSummary
import com.zalvotor.android.data.model.NewbornRegistrationTransactionData
import com.zalvotor.android.data.model.VehicleAuthorizationAction
import com.zalvotor.android.data.model.VehicleDriverAuthorization
import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.Gender
import com.zenrenex.data.model.LocalizedValue
import com.zenrenex.network.model.toDate
import com.zenrenex.network.model.toDomain
import java.util.UUID

/**
 * The image is supplied by the caller, and null means no image. Missing text fields become empty
 * strings, so the summary never holds a null string.
 */
fun VehicleDriverAuthorizationSummaryResponse.toDomain(image: ByteArray?): VehicleDriverAuthorizationSummary {
    return VehicleDriverAuthorizationSummary(
        vehicleId = vehicleId ?: "",
        authorizationId = authorizationId ?: "",
        driverId = driverId ?: "",
        driverName = driverName.toDomain(),
        ownerId = ownerId ?: "",
        ownerName = ownerName.toDomain(),
        authNumber = authNumber ?: "",
        plateNumber = plateNumber ?: "",
        make = make ?: "",
        model = model ?: "",
        image = image
    )
}

fun VehicleDriverAuthorizationResponse.toDomain(dateConverter: DateConverter): VehicleDriverAuthorization {
    // The summary response carries no image of its own, so the parent's vehicle image bytes are
    // passed in. The same bytes are converted again for the top-level image field.
    val summary = summary?.toDomain(this.vehicleImageBytes?.toByteArray())
    return VehicleDriverAuthorization(
        summary = summary,
        startDate = startDate.toDate(dateConverter),
        endDate = endDate.toDate(dateConverter),
        model = model ?: "",
        color = color ?: "",
        yearOfManufacture = yearOfManufacture ?: "",
        driverMobileNumber = driverMobileNumber ?: "",
        authorizationType = type?.toDomain() ?: LocalizedValue(),
        authorizedCountries = countries ?: "",
        action = if (allowedAuthorizationActions.isNullOrEmpty()) {
            VehicleAuthorizationAction.NONE
        } else {
            // Only the first allowed action is mapped. valueOf throws on a name outside the enum,
            // so an unknown action becomes NONE instead of failing the whole mapping.
            try {
                VehicleAuthorizationAction.valueOf(allowedAuthorizationActions.first())
            } catch (ignored: Exception) {
                VehicleAuthorizationAction.NONE
            }
        },
        image = this.vehicleImageBytes?.toByteArray()
    )
}

/**
 * The result has one summary per entry of list, in the same order. A missing list gives an empty
 * result.
 */
fun VehicleAuthorizationSummaryListResponse.toDomain(): List<VehicleDriverAuthorizationSummary> {
    // Map each Response into Domain and keep them in a HashSet
    val imagesMap = vehicleImageMap?.map { it.toDomain() }?.toHashSet() ?: hashSetOf()
    // For each summary, find its associated image using the vehicleImageKey
    return list?.map { domainSummary ->
        domainSummary.toDomain(imagesMap.getValue(domainSummary.vehicleImageKey))
    } ?: emptyList()
}

/**
 * A missing version number maps to 0. A missing dependent list maps to no members.
 */
fun FamilyCardPreInfoResponse.toDomain(): FamilyCardPreInfo {
    return FamilyCardPreInfo(
        cardVersionNumber = cardVersionNumber?.toInt() ?: 0,
        cardHolderName = cardHolderName ?: "",
        members = dependentListResponse?.dependentSummaryList?.map { it.toDomain() } ?: listOf()
    )
}

fun FamilyCardPreInfoDependentSummaryResponse.toDomain(): FamilyCardPreInfoDependentSummary {
    return FamilyCardPreInfoDependentSummary(
        dependentId = dependentId ?: "",
        dependentName = dependentName ?: "",
        dateOfBirth = dateOfBirth ?: "",
        birthPlace = birthPlace ?: "",
        relation = relation ?: ""
    )
}

/**
 * A missing list maps to an empty list, never to null.
 */
fun NewbornRegistrationSummaryListResponse.toDomain(dateConverter: DateConverter): List<NewbornRegistrationSummary> {
    return list?.map { it.toDomain(dateConverter) } ?: listOf()
}

fun NewbornRegistrationSummaryResponse.toDomain(dateConverter: DateConverter): NewbornRegistrationSummary {
    // A missing gender is turned into an empty name, which valueOf rejects. Both missing and
    // unrecognised values therefore end up as UNSPECIFIED.
    val gender = try {
        Gender.valueOf(newbornGender ?: "")
    } catch (ex: Exception) {
        Gender.UNSPECIFIED
    }

    return NewbornRegistrationSummary(
        newbornGender = gender,
        id = Id.create(newbornId),
        newbornName = newbornName ?: "",
        motherFullName = motherFullName.toDomain(),
        newbornRegistrationCaseId = newbornRegistrationCaseId ?: "",
        newbornDateOfBirth = newbornDateOfBirth.toDate(dateConverter),
        placeOfBirth = placeOfBirth ?: "",
        canBeRegistered = canBeRegistered ?: false
    )
}

fun NewbornRegistrationResponse.toDomain(dateConverter: DateConverter): NewbornRegistration {
    // The summary stays null when the response has none. The ids are built by Id.create even when
    // the source value is absent.
    return NewbornRegistration(
        newbornRegistrationSummary = newbornRegistrationSummary?.toDomain(dateConverter),
        motherId = Id.create(motherId),
        fatherId = Id.create(fatherId),
        fatherFullName = fatherFullName.toDomain(),
        hospitalName = hospitalName ?: ""
    )
}

/**
 * The summary is optional here, and absent ids map to empty strings.
 */
fun NewbornRegistrationTransactionDataResponse.toDomain(dateConverter: DateConverter): NewbornRegistrationTransactionData {
    return NewbornRegistrationTransactionData(
        newbornRegistrationSummary = newbornRegistrationSummary?.toDomain(dateConverter),
        docDeliveryId = docDeliveryId ?: "",
        referenceNumber = referenceNumber ?: ""
    )
}

fun DigitalDrivingLicenseCardResponse.toDomain(dateConverter: DateConverter): DigitalDrivingLicenseCard {
    return DigitalDrivingLicenseCard(
        userId = this.licenseId ?: UUID.randomUUID().toString(),
        fullName = this.fullName?.toDomain(),
        bloodType = this.bloodType ?: "",
        dateOfBirth = DualDateStrings(
            this.dateOfBirth?.hijriDate, this.dateOfBirth?.gregorianDate
        ),
        gregorianLicenseExpiryDate = dateConverter.convertFromGregorian(this.licenseExpiryDate?.gregorianDate),
        licenseExpiryDate = DualDate(
            hijri = dateConverter.convertFromHijri(this.licenseExpiryDate?.hijriDate),
            gregorian = dateConverter.convertFromGregorian(this.licenseExpiryDate?.gregorianDate)
        ),
        licenseIssueDate = DualDate(
            hijri = dateConverter.convertFromHijri(this.licenseIssueDate?.hijriDate),
            gregorian = dateConverter.convertFromGregorian(this.licenseIssueDate?.gregorianDate)
        ),
        licenseType = this.licenseTypeDesc?.toDomain(),
        nationality = this.nationality?.toDomain(),
        licenseNumber = this.userId ?: "",
        status = DrivingLicenseStatus.valueOfEnum(this.licenseStatus),
        licenseTypeDesc = this.licenseStatusDesc?.toDomain()
    )
}

fun DigitalIqamaIdCardResponse.toDomain(dateConverter: DateConverter): DigitalIqamaIdCard {
    return DigitalIqamaIdCard(
        dateOfBirth = DualDateStrings(
            gregorian = this.dateOfBirth?.gregorianDate, hijri = this.dateOfBirth?.hijriDate
        ),
        fullName = this.fullName?.toDomain(),
        gregorianIdExpiryDate = dateConverter.convertFromGregorian(this.idExpiryDate?.gregorianDate),
        idExpiryDate = DualDateStrings(
            gregorian = this.idExpiryDate?.gregorianDate, hijri = this.idExpiryDate?.hijriDate
        ),
        idVersionNumber = this.idVersionNumber?.toInt() ?: 0,
        issuingPlace = this.issuingPlace?.toDomain(),
        nationality = this.nationality?.toDomain(),
        occupation = this.occupation?.toDomain(),
        placeOfBirth = this.placeOfBirth?.toDomain(),
        religion = this.religion?.toDomain(),
        sponsorId = this.sponsorId ?: "",
        sponsorName = this.sponsorName?.toDomain(),
        idNumber = this.userId ?: ""
    )
}
