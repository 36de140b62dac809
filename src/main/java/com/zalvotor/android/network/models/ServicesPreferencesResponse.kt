/*
 * Gson reads the service preferences payload as a possibly null list of spouse groups.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class ServicesPreferencesResponse(
    @SerializedName("servicePreferenceSpouseGroupModelList")
    val spouses: List<ServicePreferenceSpouseResponse>?
)
