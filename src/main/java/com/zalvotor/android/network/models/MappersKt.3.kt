package com.zalvotor.android.network.models

import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.data.model.DeliveryDocumentServiceType
import com.zalvotor.android.data.model.DeliveryDocumentType
import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zalvotor.android.data.model.DeliveryRequestsList
import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zalvotor.android.data.model.TravelRecordSummary
import com.zalvotor.android.data.model.Vehicle
import com.zalvotor.android.data.model.VehicleAuthorizationAction
import com.zalvotor.android.data.model.VehicleDetailsInfo
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.data.model.VehicleInsuranceInfo
import com.zenrenex.data.date.DateConverter
import com.zenrenex.network.model.toDate
import com.zenrenex.network.model.toDomain

/**
 * The image list is turned into a set once, so every record below looks up its images from the
 * same collection. A missing list gives an empty set.
 */
fun TravellingRecordsResponse.toDomain(dateConverter: DateConverter): List<TravelRecordSummary> {
    val countryImages = this.countryImageMap?.map {
        it.toDomain()
    }?.toHashSet() ?: HashSet()
    val carrierImages = this.carrierImageMap?.map {
        it.toDomain()
    }?.toHashSet() ?: HashSet()
    return this.travelRecordsSummaryModel.map {
        it.toDomain(
            countryFromImage = countryImages.getValue(it.countryFromImageKey),
            countryToImage = countryImages.getValue(it.countryToImageKey),
            carrierFromImage = carrierImages.getValue(it.carrierFromImageKey),
            carrierToImage = carrierImages.getValue(it.carrierToImageKey),
            dateConverter = dateConverter
        )
    }
}


fun TravelRecordsSummaryModelResponse.toDomain(
    countryFromImage: ByteArray?,
    countryToImage: ByteArray?,
    carrierFromImage: ByteArray?,
    carrierToImage: ByteArray?,
    dateConverter: DateConverter
): TravelRecordSummary {
    // Missing text fields become "" so the domain model never holds a null string. Missing dates
    // stay null, and images pass through unchanged.
    return TravelRecordSummary(
        travelDate = this.travelDate?.toDate(dateConverter),
        exitFrom = this.exitFrom.orEmpty(),
        exitTo = this.exitTo.orEmpty(),
        carrierTo = this.carrierTo.orEmpty(),
        checkInDate = this.checkInDate?.toDate(dateConverter),
        arrivalFrom = this.arrivalFrom.orEmpty(),
        arrivalTo = this.arrivalTo.orEmpty(),
        carrierFrom = this.carrierFrom.orEmpty(),
        countryFromImage = countryFromImage,
        countryToImage = countryToImage,
        carrierFromImage = carrierFromImage,
        carrierToImage = carrierToImage
    )
}

/**
 * Vehicle images are collected once, as in the travel records above, and each vehicle then looks
 * up its image by key. A missing list gives an empty set.
 */
fun MyVehiclesListResponse.toDomain(dateConverter: DateConverter): List<Vehicle> {
    val vehicleImages = this.vehicleImageMap?.map {
        it.toDomain()
    }?.toHashSet() ?: HashSet()
    return this.vehicleSummaryModel.map {
        it.toDomain(vehicleImages.getValue(it.vehicleImageKey), dateConverter = dateConverter)
    }
}

/**
 * A missing key becomes "". Missing bytes stay null. The bytes are the UTF-8 encoding of the text
 * as received. For example, "ab" gives the two bytes 0x61 and 0x62.
 */
fun ImageMapResponse.toDomain(): Pair<String, ByteArray?> {
    return this.imageKey.orEmpty() to this.imageBytes?.toByteArray(Charsets.UTF_8)
}

fun VehicleSummaryModel.toDomain(image: ByteArray?, dateConverter: DateConverter): Vehicle {
    // These are positional arguments, so their order must match the Vehicle constructor. A missing
    // renewable flag counts as false.
    return Vehicle(
        vehicleBrand.orEmpty(),
        vehicleColor.orEmpty(),
        vehicleId.orEmpty(),
        vehicleIdNumber.orEmpty(),
        vehicleModel.orEmpty(),
        vehiclePlateNumber.orEmpty(),
        vehicleRegistration.orEmpty(),
        vehicleRegistrationDate?.toDate(dateConverter),
        vehicleRegistrationExpiryDate?.toDate(dateConverter),
        vehicleSequenceNumber.orEmpty(),
        vehicleStatus.orEmpty(),
        vehicleType.orEmpty(),
        vehicleYear.orEmpty(),
        image,
        isRegistrationRenewable ?: false,
    )
}

fun VehicleDetailsResponse.toDomain(dateConverter: DateConverter): VehicleInfo {
    // With no summary model, vehicle stays null, and the image bytes are then never encoded.
    val vehicle = vehicleSummaryModel?.toDomain(
        vehicleImageBytes?.toByteArray(Charsets.UTF_8),
        dateConverter = dateConverter
    )
    return VehicleInfo(
        vehicle = vehicle,
        vehicleInsuranceInfo = vehicleInsuranceInfoModel?.toDomain(dateConverter),
        vehicleDetailsInfo = VehicleDetailsInfo(
            capacity = capacity.orEmpty(),
            coOwnerName = coOwnerName.orEmpty(),
            customCard = customCard.orEmpty(),
            engineNumber = engineNumber.orEmpty(),
            entryDate = entryDate?.toDate(dateConverter = dateConverter),
            entryPlace = entryPlace.orEmpty(),
            minorColor = minorColor.orEmpty(),
            ownerAddress = ownerAddress.orEmpty(),
            ownerName = ownerName.orEmpty(),
            ownerSponsorName = ownerSponsorName.orEmpty(),
            registerLocation = registerLocation.orEmpty(),
            registrationDesc = registrationDesc.orEmpty(),
            vehicleEntryDate = vehicleEntryDate?.toDate(dateConverter = dateConverter),
            vehicleMobileNumber = vehicleMobileNumber.orEmpty(),
            weight = weight.orEmpty(),
            deliveryDocumentId = deliveryDocumentId.orEmpty(),
            referenceNumber = referenceNumber.orEmpty()
        ),
        allowedAuthorizationActions = authorizationIds?.list ?: emptyList(),
        authorizationAction = if (allowedAuthorizationActions?.isNotEmpty() == true) {
            // Only the first allowed action is used. valueOf needs an exact, case-sensitive
            // constant name and throws on anything else.
            try {
                VehicleAuthorizationAction.valueOf(allowedAuthorizationActions.first())
            } catch (e: Exception) {
                // An unknown action name falls back to NONE, so the whole mapping does not fail.
                VehicleAuthorizationAction.NONE
            }
        } else VehicleAuthorizationAction.NONE
    )
}

fun VehicleInsuranceInfoModel.toDomain(dateConverter: DateConverter): VehicleInsuranceInfo {
    return VehicleInsuranceInfo(
        insuranceCompany = insuranceCompany.orEmpty(),
        insuranceExpiryDate = insuranceExpiryDate?.toDate(dateConverter),
        insuranceIssueDate = insuranceIssueDate?.toDate(dateConverter),
        insuranceStatus = insuranceStatus.orEmpty()
    )
}

fun DeliveryRequestsResponse.toDomain(dateConverter: DateConverter): DeliveryRequestsList {
    return DeliveryRequestsList(
        list = deliveryRequestSummaryModelList.map {
            it.toDomain(dateConverter = dateConverter)
        }
    )
}

fun DeliveryRequestSummaryModelResponse.toDomain(dateConverter: DateConverter): DeliveryRequestSummaryModel {
    // requestStatus is passed by position among named arguments, so it must stay the second
    // argument.
    return DeliveryRequestSummaryModel(
        deliveryRequestId = deliveryRequestId,
        requestStatus.toDeliveryRequestStatus(),
        requestDateTime = requestDateTime?.toDate(dateConverter = dateConverter),
        paymentDate = paymentDate?.toDate(dateConverter = dateConverter),
        trackingNumber = trackingNumber.orEmpty(),
        sadadBillNumber = sadadBillNumber.orEmpty(),
        sponsorId = sponsorId.orEmpty(),
        sponsorFullName = sponsorFullName?.toDomain(),
        deliveryDocumentModel = deliveryDocumentModel?.toDomain()
    )
}

fun DeliveryDocumentModelResponse.toDomain(): DeliveryDocument {
    return deliveryDocumentSummaryModel.toDomain()
}

fun DocumentDeliveryListResponse.toDomain(): DocumentDeliveryListModel {
    return DocumentDeliveryListModel(
        count = count,
        list = list.map {
            it.toDomain()
        }
    )
}


fun DeliveryDocumentSummaryModelResponse.toDomain(): DeliveryDocument {
    return DeliveryDocument(
        deliveryDocumentId = deliveryDocumentId,
        documentType = documentType?.toDomain(),
        documentTypeCode = try {
            // valueOf throws when the code matches no constant, so unexpected codes map to
            // UNKNOWN.
            DeliveryDocumentType.valueOf(documentTypeCode)
        } catch (e: Exception) {
            DeliveryDocumentType.UNKNOWN
        },
        deliveryDocumentNumber = deliveryDocumentNumber.orEmpty(),
        documentHolderId = documentHolderId.orEmpty(),
        documentHolderName = documentHolderName?.toDomain(),
        serviceType = serviceType?.toDomain(),
        serviceTypeCode = try {
            // Unknown service codes fall back to UNKNOWN for the same reason as the document type
            // above.
            DeliveryDocumentServiceType.valueOf(serviceTypeCode)
        } catch (e: Exception) {
            DeliveryDocumentServiceType.UNKNOWN
        }
    )
}
