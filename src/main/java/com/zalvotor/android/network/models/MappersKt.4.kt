package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.DocumentReplacementModel
import com.zalvotor.android.data.model.DrivingLicenseTransactionModel
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IqamaDetailsInfo
import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zalvotor.android.data.model.Muqeem
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.data.model.PersonInfo
import com.zalvotor.android.data.model.PersonRole
import com.zalvotor.android.data.model.TravelInfo
import com.zalvotor.android.data.model.VisitVisa
import com.zalvotor.android.data.model.VisitVisaSummary
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.model.Gender
import com.zenrenex.network.model.toDate as toNetworkDate
import com.zenrenex.network.model.toDomain as toNetworkDomain

/* VISIT VISA */
fun VisitVisaResponse.toDomain(dateConverter: DateConverter): VisitVisa =
    VisitVisa(
        dateOfEntry = dateOfEntry.orEmpty(),
        nationality = nationality.orEmpty(),
        passportExpiryDate = passportExpiryDate?.toDate(dateConverter),
        passportIssueDate = passportIssueDate?.toDate(dateConverter),
        passportIssuePlace = passportIssuePlace.orEmpty(),
        religion = religion.orEmpty(),
        visaIssueDate = visaIssueDate?.toDate(dateConverter),
        visitVisaSummary = visitVisasSummaryModel?.toDomain(dateConverter)
    )

/**
 * A null summary list maps to an empty list, never null. The server order is kept.
 */
fun VisitVisasResponse.toDomain(dateConverter: DateConverter): List<VisitVisaSummary> =
    visitVisasSummaryModel?.map { it.toDomain(dateConverter) }.orEmpty()

/**
 * The entry and expiry dates are converted without a null check. The passport and visa-issue dates
 * in the other visa mappers are converted only when present. The missing name stays null, and
 * every other missing string becomes empty.
 */
fun VisitVisaSummaryModelResponse.toDomain(dateConverter: DateConverter): VisitVisaSummary =
    VisitVisaSummary(
        borderId = borderId.orEmpty(),
        entryDate = entryDate.toDate(dateConverter),
        expiryDate = expiryDate.toDate(dateConverter),
        fullName = fullName?.toDomain(),
        passportNumber = passportNumber.orEmpty(),
        visaNumber = visaNumber.orEmpty(),
        visaStatus = visaStatus.orEmpty()
    )

/**
 * The entry date is the summary's raw entryDate string, not a converted date. It is empty when the
 * summary is absent. The converted entry date is available only inside visitVisaSummary.
 */
fun VisitVisaDetailsResponse.toDomain(dateConverter: DateConverter): VisitVisa =
    VisitVisa(
        dateOfEntry = visitVisasSummaryModel?.entryDate.orEmpty(),
        nationality = nationality.orEmpty(),
        passportExpiryDate = passportExpiryDate?.toDate(dateConverter),
        passportIssueDate = passportIssueDate?.toDate(dateConverter),
        passportIssuePlace = passportIssuePlace.orEmpty(),
        religion = religion.orEmpty(),
        visaIssueDate = visaIssueDate?.toDate(dateConverter),
        visitVisaSummary = visitVisasSummaryModel?.toDomain(dateConverter)
    )

/* PERSON */
fun TravelInfoResponse.toDomain(dateConverter: DateConverter): TravelInfo =
    TravelInfo(
        lastTravelDate = lastTravelDate.toNetworkDate(dateConverter),
        lastTravelDestination = lastTravelDestination.orEmpty(),
        travelStatus = travelStatus.orEmpty()
    )

/**
 * The raw id is kept as personId next to the Id built from it, so both forms reach the domain
 * model. A missing version number becomes 0. Missing fingerprint or expiry flags read as false.
 * Missing travel info stays null rather than becoming an empty TravelInfo.
 */
fun PersonResponse.toDomain(dateConverter: DateConverter): PersonInfo =
    PersonInfo(
        id = Id.create(id),
        birthCity = birthCity.orEmpty(),
        birthCountry = birthCountry.orEmpty(),
        dateOfBirth = dateOfBirth.toNetworkDate(dateConverter),
        fullName = fullName?.toDomain(),
        gender = gender.toGender(),
        idExpiryDate = idExpiryDate.toNetworkDate(dateConverter),
        idIssuancePlace = idIssuancePlace.orEmpty(),
        idIssueDate = idIssueDate.toNetworkDate(dateConverter),
        idVersionNumber = idVersionNumber ?: 0,
        fingerprintEnrolled = isFingerprintEnrolled ?: false,
        idExpired = isIdExpired ?: false,
        maritalStatus = maritalStatus.orEmpty(),
        nationality = nationality.orEmpty(),
        occupation = occupation.orEmpty(),
        personId = id,
        personType = type,
        photoId = photoId.orEmpty(),
        religion = religion.orEmpty(),
        splitName = splitName.toNetworkDomain(),
        sponsorId = sponsorId.orEmpty(),
        sponsorName = sponsorName.orEmpty(),
        travelInfo = travelInfo?.toDomain(dateConverter)
    )

/**
 * A null summary list maps to an empty list, never null. The server order is kept.
 */
fun LabourImportationsResponse.toDomain(dateConverter: DateConverter): List<LabourImportationsSummary> =
    labourImportationsSummaryResponse?.map { it.toDomain(dateConverter) }.orEmpty()

/**
 * Every missing text field becomes an empty string, so the domain summary never holds null text.
 * The request date goes through the shared network date conversion.
 */
fun LabourImportationsSummaryResponse.toDomain(dateConverter: DateConverter): LabourImportationsSummary =
    LabourImportationsSummary(
        requestDate = requestDate.toNetworkDate(dateConverter),
        requestId = requestId.orEmpty(),
        requestIssueLocation = requestIssueLocation.orEmpty(),
        requestNumber = requestNumber.orEmpty(),
        requestType = requestType.orEmpty()
    )

/**
 * The caller supplies gender, nationality and occupation, so each summary repeats its parent
 * request's values. Null nationality or occupation becomes an empty string. A missing dependent
 * count becomes 0.
 */
fun LabourImportationsDetailResponse.toDomain(
    gender: Gender,
    nationalityRequested: String?,
    occupationRequested: String?,
    dateConverter: DateConverter
): LabourImportationsDetailSummary =
    LabourImportationsDetailSummary(
        gender = gender,
        nationalityRequested = nationalityRequested.orEmpty(),
        occupationRequested = occupationRequested.orEmpty(),
        arrivalDate = arrivalDate.toNetworkDate(dateConverter),
        arrivalPlace = arrivalPlace.orEmpty(),
        borderId = borderId.orEmpty(),
        fullName = fullName.orEmpty(),
        noOfDependents = noOfDependents ?: 0,
        personId = Id.create(personId),
        requestStatus = requestStatus.orEmpty(),
        visaIssueDate = visaIssueDate.toNetworkDate(dateConverter),
        visaIssuePlace = visaIssuePlace.orEmpty(),
        visaNumber = visaNumber.orEmpty()
    )

/**
 * Gender, requested nationality and requested occupation come from the request header and are
 * copied into every detail entry. The detail entries' own values for these are never read. A null
 * detail list gives an empty list.
 */
fun LabourImportationsDetailsResponse.toDomain(dateConverter: DateConverter): LabourImportationsDetailsInfo =
    LabourImportationsDetailsInfo(
        gender = gender.toGender(),
        labourImportationsDetailSummary = labourImportationsDetailResponse?.map { it.toDomain(gender.toGender(), nationalityRequested, occupationRequested, dateConverter) }.orEmpty(),
        labourImportationsSummary = labourImportationsSummaryModel?.toDomain(dateConverter),
        nationalityRequested = nationalityRequested.orEmpty(),
        noOfVisaRequested = noOfVisaRequested ?: 0,
        occupationRequested = occupationRequested.orEmpty(),
        requestReason = requestReason.orEmpty()
    )

/* IQAMA */
fun IqamaDetailsResponse.toDomain(dateConverter: DateConverter): IqamaDetailsInfo =
    IqamaDetailsInfo(
        deliveryDocumentId = deliveryDocumentId.orEmpty(),
        passportModel = passportModel?.toDomain(dateConverter),
        personModel = personModel?.toDomain(dateConverter),
        referenceNumber = referenceNumber.orEmpty()
    )

/* NATIONAL ADDRESS */
fun NationalAddressListResponse.toDomain(): List<NationalAddress> =
    list.map { it.toDomain() }

/**
 * The address id is passed through unchanged. Every other missing field becomes an empty string.
 */
fun NationalAddressResponse.toDomain(): NationalAddress =
    NationalAddress(
        nationalAddressId = id,
        city = city.orEmpty(),
        district = district.orEmpty(),
        street = street.orEmpty(),
        buildingNumber = buildingNumber.orEmpty(),
        unitNumber = unitNumber.orEmpty(),
        additionalNumber = additionalNumber.orEmpty(),
        zipCode = zipCode.orEmpty()
    )

/* DOCUMENT REPLACEMENT */
fun DocumentReplacementModelResponse.toDomain(): DocumentReplacementModel =
    DocumentReplacementModel(
        documentReplacementType = documentReplacementType.orEmpty(),
        documentNumber = documentNumber.orEmpty(),
        documentVersion = documentVersion.orEmpty()
    )

/* MUQEEM */
fun MuqeemResponse.toDomain(personRole: PersonRole, dateConverter: DateConverter): Muqeem =
    Muqeem(
        referenceNumber = referenceNumber,
        requestCreationDate = requestCreationDate.toDate(dateConverter),
        requestExpiryDate = requestExpiryDate.toDate(dateConverter),
        sponsoredPersonModel = sponsoredPersonModel?.toDomain(personRole, dateConverter)
    )

/* DRIVING LICENSE */
fun DrivingLicenseTransactionResponse.toDomain(dateConverter: DateConverter): DrivingLicenseTransactionModel =
    DrivingLicenseTransactionModel(
        referenceNumber = referenceNumber.orEmpty(),
        licenseYears = licenseYears.orEmpty(),
        deliveryDocumentId = deliveryDocumentId.orEmpty(),
        drivingLicenseSummaries = drivingLicenseSummaryResponses.toDomain(dateConverter)
    )
