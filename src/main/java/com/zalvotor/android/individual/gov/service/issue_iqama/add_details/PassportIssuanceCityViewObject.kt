/*
 * Tells the view the chosen passport city, its country id, and whether to show the other-city
 * field.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.add_details

import com.zalvotor.android.data.model.LookupItem

class PassportIssuanceCityViewObject(
        val showOtherCity: Boolean = false,
        val countryId: String,
        val city: LookupItem,
        val otherCity: LookupItem?
)
