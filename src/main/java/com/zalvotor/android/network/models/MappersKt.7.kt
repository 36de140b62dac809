package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.CaptchaImageModel
import com.zalvotor.android.data.model.DependentPreference
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.data.model.OtpModel
import com.zalvotor.android.data.model.PassportRequestPostalDeliveryStatus
import com.zalvotor.android.data.model.PassportRequestStatus
import com.zalvotor.android.data.model.PassportRequestType
import com.zalvotor.android.data.model.ServicePreference
import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zalvotor.android.data.model.ServicePreferenceSummary
import com.zalvotor.android.data.model.ServicePreferenceType
import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zalvotor.android.data.model.TravelPermit
import com.zalvotor.android.data.model.TravelPermitDocumentType
import com.zalvotor.android.data.model.TravelPermitType
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorization
import com.zalvotor.android.data.model.VehicleCoOwnerAuthorizationSummary
import com.zalvotor.android.data.model.Verification
import com.zalvotor.android.data.model.VerificationType
import com.zalvotor.android.data.model.ViolationImagesList
import com.zenrenex.data.date.DateConverter
import com.zenrenex.network.model.toDate
import com.zenrenex.network.model.toDomain

import java.util.ArrayList
import java.util.HashSet

fun ViolationImagesResponse.toDomain(): ViolationImagesList {
    // A missing image summary list yields an empty ViolationImagesList rather than null.
    return ViolationImagesList(trafficViolationImageSummaryModelList?.map { it.toDomain() } ?: emptyList())
}

fun TaqdeerRequestSummaryResponse.toDomain(): TaqdeerRequestSummaryModel {
    // Absent text fields become empty strings, while city and region stay null when absent.
    return TaqdeerRequestSummaryModel(
        applicantAge = applicantAge ?: "",
        city = city?.toDomain(),
        location = location ?: "",
        mobileNumber = mobileNumber ?: "",
        referenceNumber = referenceNumber ?: "",
        region = region?.toDomain(),
        requestDateTime = requestDateTime ?: "",
        requestStatus = requestStatus ?: "",
        services = services ?: emptyList()
    )
}

fun TaqdeerRequestListResponse.toDomain(): List<TaqdeerRequestSummaryModel> {
    return taqdeerRequestSummaryModelList?.map { it.toDomain() } ?: emptyList()
}

fun VehicleCoOwnerAuthorizationListResponse.toDomain(): List<VehicleCoOwnerAuthorizationSummary> {
    val vehicleImagesMap: HashSet<Pair<String, ByteArray>> =
        vehicleImageMap?.map { it.toDomain() }?.toHashSet()
            ?: hashSetOf<Pair<String, ByteArray>>()
    // A missing list maps to an empty result, whatever the image map holds.
    return list?.map {
        it.toDomain(
            vehicleImagesMap.getValue(it.vehicleImageKey)
        )
    } ?: emptyList()
}

/**
 * The image is passed through as given and may be null.
 */
fun VehicleCoOwnerAuthorizationSummaryResponse.toDomain(image: ByteArray?): VehicleCoOwnerAuthorizationSummary {
    return VehicleCoOwnerAuthorizationSummary(
        vehicleId = this.vehicleId ?: "",
        vehicleCoOwnerAuthorizationId = vehicleCoOwnerAuthorizationId ?: "",
        coOwnerId = coOwnerId ?: "",
        coOwnerName = coOwnerName.toDomain(),
        ownerId = ownerId ?: "",
        ownerName = ownerName.toDomain(),
        authorizationNo = authorizationNo ?: "",
        plateNumber = plateNumber ?: "",
        make = make ?: "",
        model = model ?: "",
        yearOfManufacture = yearOfManufacture?.toString() ?: "",
        color = color ?: "",
        authorizationStatus =
        VehicleCoOwnerAuthorizationSummary.AuthorizationStatus.valueOfStatus(
            authorizationStatus
        ),
        vehicleImageBytes = image
    )
}

fun VehicleCoOwnerAuthorizationResponse.toDomain(dateConverter: DateConverter): VehicleCoOwnerAuthorization {
    return VehicleCoOwnerAuthorization(
        summary = summary?.let {
            // The image bytes are the UTF-8 encoding of the response string. If the summary is
            // null, the image is dropped together with it.
            val imageData: ByteArray? = vehicleImageBytes?.toByteArray(Charsets.UTF_8)
            it.toDomain(imageData)
        },
        coOwnerMobileNumber = coOwnerMobileNumber ?: "",
        ownerMobileNumber = ownerMobileNumber ?: "",
        authorizationStartDate = authorizationStartDate.toDate(dateConverter),
        authorizationEndDate = authorizationEndDate.toDate(dateConverter)
    )
}

fun ServicesPreferencesResponse.toDomain(): List<ServicePreferenceSpouse> {
    return spouses?.map { it.toDomain() } ?: emptyList()
}

fun ServicePreferenceSpouseResponse.toDomain(): ServicePreferenceSpouse {
    // Entries keep the order in which dependents first appear in the summaries list.
    val pendingApprovalList: ArrayList<DependentPreference> = ArrayList()
    // A missing summaries list yields an empty pending-approval list, not null.
    val summaries = servicePreferencesSummaries?.map { it.toDomain() } ?: emptyList()
    // Pairs two different service preferences of the same dependent, once per dependent
    summaries.forEach { summary ->
        val summaryList = pendingApprovalList.map { it.dependentId }
        // Worked example: if dependent D has summaries A, B and C, then on A the first match is B,
        // giving the entry [A, B]. On B and C, D is already listed, so nothing more is added. A
        // dependent with a single summary never gets an entry.
        val validTransferServices = summaries.firstOrNull {
            (summary.dependentId == it.dependentId) && (summary.servicePreferenceId != it.servicePreferenceId) && !summaryList.contains(
                summary.dependentId
            )
        }
        validTransferServices?.let {
            val servicePreferenceList = arrayListOf(
                ServicePreference(
                    servicePreferenceId = summary.servicePreferenceId,
                    serviceType = summary.serviceType,
                    serviceTypeDesc = summary.serviceTypeDesc,
                    isApprovalRequired = summary.isApprovalRequired
                ),
                ServicePreference(
                    servicePreferenceId = it.servicePreferenceId,
                    serviceType = it.serviceType,
                    serviceTypeDesc = it.serviceTypeDesc,
                    isApprovalRequired = it.isApprovalRequired
                )
            )
            // Each entry always holds exactly two preferences: the current summary first, then its
            // match.
            pendingApprovalList.add(
                DependentPreference(
                    dependentId = summary.dependentId,
                    dependentFullName = summary.dependentFullName,
                    servicePreferenceList = servicePreferenceList
                )
            )
        }
    }
    // A missing eligibility flag is treated as not eligible.
    return ServicePreferenceSpouse(
        spouseId = spouseId ?: "",
        spouseFullName = spouseFullName?.toDomain(),
        isSpouseEligible = isSpouseEligible ?: false,
        pendingApprovalList = pendingApprovalList
    )
}

fun ServicePreferenceSummaryResponse.toDomain(): ServicePreferenceSummary {
    return ServicePreferenceSummary(
        servicePreferenceId = servicePreferenceId ?: "",
        dependentId = dependentId ?: "",
        dependentFullName = dependentFullName?.toDomain(),
        serviceType = ServicePreferenceType.valueOfType(serviceType),
        serviceTypeDesc = serviceTypeDesc?.toDomain(),
        isApprovalRequired = isApprovalRequired ?: false
    )
}

/**
 * Both timestamps stay null when absent. Missing reject reasons yield an empty list.
 */
fun MinorPassportResponse.toDomain(dateConverter: DateConverter): MinorPassport {
    return MinorPassport(
        billingNumber = billingNumber ?: "",
        branchName = branchName?.toDomain(),
        createdAt = createdAt?.toDate(dateConverter),
        documentTrackingNumber = documentTrackingNumber ?: "",
        passportPeriod = passportPeriod ?: "",
        passportSummaryModel = passportSummaryModel?.toDomain(dateConverter),
        postalDeliveryStatus = PassportRequestPostalDeliveryStatus.valueOfStatus(postalDeliveryStatus),
        referenceNumber = referenceNumber ?: "",
        rejectReasons = rejectReasons?.map { it.toDomain() } ?: emptyList(),
        requestStatus = PassportRequestStatus.valueOfStatus(requestStatus),
        requestType = PassportRequestType.valueOfStatus(requestType),
        updatedAt = updatedAt?.toDate(dateConverter)
    )
}

fun TravelPermitResponse.toDomain(dateConverter: DateConverter): TravelPermit {
    return TravelPermit(
        referenceNumber = referenceNumber ?: "",
        permitNumber = permitNumber ?: "",
        referenceDocumentType = TravelPermitDocumentType.valueOfType(referenceDocumentType ?: ""),
        referenceDocumentTypeDesc = referenceDocumentTypeDesc?.toDomain(),
        type = TravelPermitType.valueOfType(type ?: ""),
        typeDesc = typeDesc?.toDomain(),
        permittedCountries = permittedCountries?.toDomain(),
        startDate = startDate.toDate(dateConverter),
        endDate = endDate.toDate(dateConverter),
        issueDate = issueDate.toDate(dateConverter),
        canBeCancelled = canBeCancelled ?: false
    )
}

fun CaptchaImageResponse.toDomain(): CaptchaImageModel {
    // A missing id or image data becomes an empty string.
    return CaptchaImageModel(captchaId = captchaId ?: "", imageData = imageData ?: "")
}

fun OtpModelResponse.toDomain(): OtpModel {
    return OtpModel(userId = userId ?: "", fullName = fullName.toDomain(), mobileNumber = mobileNumber ?: "")
}

fun VerificationResponse.toDomain(): Verification {
    // The raw verificationType, possibly null, goes straight to valueOfType. A missing OTP or
    // captcha block stays null.
    return Verification(
        verificationType = VerificationType.valueOfType(this.verificationType),
        otpModel = this.otpModel?.toDomain(),
        captchaImageModel = this.captchaImageModel?.toDomain()
    )
}
