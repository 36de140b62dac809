/*
 * Bundles an optional vehicle record, optional insurance and details records, a list of driver
 * authorization ids and an allowed authorization action into one Parcelable value. The accessors
 * flatten these nested records for callers, so most text fields fall back to an empty string when
 * their source record is null. Dates and the image are passed through as nullable values instead.
 * The insurance and details records are private, so callers reach them only through these
 * accessors.
 */
package com.zalvotor.android.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VehicleInfo(val vehicle: Vehicle?,
                       private val vehicleInsuranceInfo: VehicleInsuranceInfo?,
                       private val vehicleDetailsInfo: VehicleDetailsInfo?,
                       private val driverAuthorizationIds: List<String>,
                       val allowedAuthAction: VehicleAuthorizationAction) : Parcelable {
    /**
     * Reads only the first id in the list; an empty list makes this call throw
     * IndexOutOfBoundsException.
     */
    fun driverAuthorizationId() = driverAuthorizationIds[0]

    val idNumber get() = vehicle?.vehicleIdNumber ?: ""
    val type get() = vehicle?.vehicleType ?: ""
    /**
     * Returns the same value as type.
     */
    fun getVehicleType() = vehicle?.vehicleType ?: ""
    val status get() = vehicle?.vehicleStatus ?: ""

    val plateNumber get() = vehicle?.vehiclePlateNumber ?: ""
    val registration get() = vehicle?.vehicleRegistration ?: ""
    /**
     * Has no fallback, so the result is null when the vehicle record or its expiry date is absent.
     */
    val expiryDate get() = vehicle?.vehicleRegistrationExpiryDate
    /**
     * Returns false when there is no vehicle record at all.
     */
    fun isRegistrationRenewable() = vehicle?.isRegistrationRenewable ?: false
    val manufacture get() = vehicle?.vehicleBrand ?: ""
    val modeName get() = vehicle?.vehicleModel ?: ""

    val insuranceCompanyName get() = vehicleInsuranceInfo?.insuranceCompany ?: ""

    val sequenceNumber get() = vehicle?.vehicleSequenceNumber ?: ""
    val color get() = vehicle?.vehicleColor ?: ""
    val modelYear get() = vehicle?.vehicleYear ?: ""

    fun getCustomCard() = vehicleDetailsInfo?.customCard ?: ""
    fun getRegisterLocation() = vehicleDetailsInfo?.registerLocation ?: ""
    fun getOwnerName() = vehicleDetailsInfo?.ownerName ?: ""
    fun getOwnerAddress() = vehicleDetailsInfo?.ownerAddress ?: ""
    fun getOwnerSponsorName() = vehicleDetailsInfo?.ownerSponsorName ?: ""
    fun getWeight() = vehicleDetailsInfo?.weight ?: ""
    fun getEngineNumber() = vehicleDetailsInfo?.engineNumber ?: ""
    fun getCoOwnerName() = vehicleDetailsInfo?.coOwnerName ?: ""
    /**
     * Stays nullable like the other dates, so callers must handle a missing details record here
     * themselves.
     */
    fun getEntryDate() = vehicleDetailsInfo?.vehicleEntryDate
    fun getEntryPlace() = vehicleDetailsInfo?.entryPlace ?: ""
    fun getVehicleMobileNumber() = vehicleDetailsInfo?.vehicleMobileNumber ?: ""
    fun getReferenceNumber() = vehicleDetailsInfo?.referenceNumber ?: ""
    fun getCapacity() = vehicleDetailsInfo?.capacity ?: ""
    fun getRegistrationDescription() = vehicleDetailsInfo?.registrationDesc ?: ""
    val documentDeliveryId get() = vehicleDetailsInfo?.deliveryDocumentId ?: ""
    fun getMinorColor() = vehicleDetailsInfo?.minorColor ?: ""

    /**
     * Both insurance dates come through as null when no insurance record is present.
     */
    val insuranceStartDate get() = vehicleInsuranceInfo?.insuranceIssueDate
    val insuranceExpiryDate get() = vehicleInsuranceInfo?.insuranceExpiryDate
    val insuranceStatus get() = vehicleInsuranceInfo?.insuranceStatus ?: ""

    /**
     * Nullable with no default value, unlike the text fields.
     */
    val image get() = vehicle?.vehicleImage
    val vehicleId get() = vehicle?.vehicleId ?: ""
}
