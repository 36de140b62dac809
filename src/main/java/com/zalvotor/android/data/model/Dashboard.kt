/*
 * Bundles one nullable summary per area, from address and dependents to visit visas, into one
 * value; any section may be null.
 */
package com.zalvotor.android.data.model

/**
 * As a data class, its equality and copy cover all ten sections.
 */
data class Dashboard (
  val dashboardAddress: DashboardAddress?,

  val dashboardDependents: DashboardDependents?,
  val dashboardSponsorees: DashboardSponsorees?,
  val dashboardDrivingLicence: DashboardDrivingLicence?,
  val dashboardVehicle: DashboardVehicle?,
  val dashboardLabourImportations: DashboardLabourImportations?,
  val dashboardPassport: DashboardPassport?,
  val dashboardTravelRecords: TravelInfo?,
  val dashboardTravelPermitStatus: DashboardTravelPermitStatus?,
  val dashboardVisitVisas: DashboardVisitVisas?
)
