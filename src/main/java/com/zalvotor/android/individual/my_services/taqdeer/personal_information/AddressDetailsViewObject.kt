/*
 * Pairs a region id with the chosen city for the city picker.
 */
package com.zalvotor.android.individual.my_services.taqdeer.personal_information

import com.zalvotor.android.data.model.LookupItem

class AddressDetailsViewObject(val regionId: String, val city: LookupItem)
