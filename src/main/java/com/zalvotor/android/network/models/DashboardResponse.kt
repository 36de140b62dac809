/*
 * Holds the decoded dashboard reply as one object with a nullable section per area: address,
 * dependents, sponsorees, driving licences, vehicles, labour importations, passports, travel
 * records, travel permit status and visit visas. Gson matches each property to a JSON key that
 * ends in "Model", so the Kotlin names differ from the wire names, and any section may be null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DashboardResponse(
	@SerializedName("dashboardAddressModel")
	val dashboardAddress: DashboardAddressResponse?,
	@SerializedName("dashboardDependentsModel")
	val dashboardDependents: DashboardDependentsResponse?,
	@SerializedName("dashboardSponsoreesModel")
	val dashboardSponsorees: DashboardSponsoreesResponse?,
	@SerializedName("dashboardDrivingLicensesModel")
	val dashboardDrivingLicence: DashboardDrivingLicenceResponse?,
	@SerializedName("dashboardVehiclesModel")
	val dashboardVehicle: DashboardVehicleResponse?,
	@SerializedName("dashboardLabourImportationsModel")
	val dashboardLabourImportations: DashboardLabourImportationsResponse?,
	@SerializedName("dashboardPassportsModel")
	val dashboardPassport: DashboardPassportResponse?,
	@SerializedName("dashboardTravelRecordsModel")
	val dashboardTravelRecords: TravelInfoResponse?,
	@SerializedName("dashboardTravelPermitStatusModel")
	val dashboardTravelPermitStatus: DashboardTravelPermitStatusResponse?,
	@SerializedName("dashboardVisitVisasModel")
	val dashboardVisitVisas: DashboardVisitVisasResponse?
)
