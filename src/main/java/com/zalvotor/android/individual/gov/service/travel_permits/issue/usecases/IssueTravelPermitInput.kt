/*
 * Bundles the person id and creation details that IssueTravelPermit hands to the remote.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.usecases

import com.zalvotor.android.data.model.TravelPermitCreationDetails

class IssueTravelPermitInput(
    val personId: String,
    val travelPermitDetailsData: TravelPermitCreationDetails
)
