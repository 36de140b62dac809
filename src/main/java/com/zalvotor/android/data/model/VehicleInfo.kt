package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property to the parcel, private ones included, so each
 * property type must be one Parcelize can write.
 */
@Parcelize
data class VehicleInfo(val vehicle: Vehicle?,
                       private val vehicleInsuranceInfo: VehicleInsuranceInfo?,
                       private val vehicleDetailsInfo: VehicleDetailsInfo?,
                       private val driverAuthorizationIds: List<String>,
                       val allowedAuthAction: VehicleAuthorizationAction) : Parcelable {
    /**
     * Only the first ID is returned; an empty list throws IndexOutOfBoundsException rather than
     * returning null.
     */
    fun driverAuthorizationId() = driverAuthorizationIds[0]

    /**
     * Text getters return "" when the source object is null, so a missing record looks the same as
     * an empty field.
     */
    fun getIdNumber() = vehicle?.vehicleIdNumber ?: ""
    fun getType() = vehicle?.vehicleType ?: ""
    /**
     * Returns the same value as getType().
     */
    fun getVehicleType() = vehicle?.vehicleType ?: ""
    fun getStatus() = vehicle?.vehicleStatus ?: ""

    fun getPlateNumber() = vehicle?.vehiclePlateNumber ?: ""
    fun getRegistration() = vehicle?.vehicleRegistration ?: ""
    /**
     * Dates and the image have no default and stay null when missing.
     */
    fun getExpiryDate() = vehicle?.vehicleRegistrationExpiryDate
    /**
     * No vehicle means not renewable.
     */
    fun isRegistrationRenewable() = vehicle?.isRegistrationRenewable() ?: false
    fun getManufacture() = vehicle?.vehicleBrand ?: ""
    fun getModeName() = vehicle?.vehicleModel ?: ""

    fun getInsuranceCompanyName() = vehicleInsuranceInfo?.insuranceCompany ?: ""

    fun getSequenceNumber() = vehicle?.vehicleSequenceNumber ?: ""
    fun getColor() = vehicle?.vehicleColor ?: ""
    fun getModelYear() = vehicle?.vehicleYear ?: ""

    fun getCustomCard() = vehicleDetailsInfo?.customCard ?: ""
    fun getRegisterLocation() = vehicleDetailsInfo?.registerLocation ?: ""
    fun getOwnerName() = vehicleDetailsInfo?.ownerName ?: ""
    fun getOwnerAddress() = vehicleDetailsInfo?.ownerAddress ?: ""
    fun getOwnerSponsorName() = vehicleDetailsInfo?.ownerSponsorName ?: ""
    fun getWeight() = vehicleDetailsInfo?.weight ?: ""
    fun getEngineNumber() = vehicleDetailsInfo?.engineNumber ?: ""
    fun getCoOwnerName() = vehicleDetailsInfo?.coOwnerName ?: ""
    fun getEntryDate() = vehicleDetailsInfo?.vehicleEntryDate
    fun getEntryPlace() = vehicleDetailsInfo?.entryPlace ?: ""
    fun getVehicleMobileNumber() = vehicleDetailsInfo?.vehicleMobileNumber ?: ""
    fun getReferenceNumber() = vehicleDetailsInfo?.referenceNumber ?: ""
    fun getCapacity() = vehicleDetailsInfo?.capacity ?: ""
    fun getRegistrationDescription() = vehicleDetailsInfo?.registrationDesc ?: ""
    fun getDocumentDeliveryId() = vehicleDetailsInfo?.deliveryDocumentId ?: ""
    fun getMinorColor() = vehicleDetailsInfo?.minorColor ?: ""

    fun getInsuranceStartDate() = vehicleInsuranceInfo?.insuranceIssueDate
    fun getInsuranceExpiryDate() = vehicleInsuranceInfo?.insuranceExpiryDate
    fun getInsuranceStatus() = vehicleInsuranceInfo?.insuranceStatus ?: ""

    fun getImage() = vehicle?.vehicleImage
    fun getVehicleId() = vehicle?.vehicleId ?: ""
}
