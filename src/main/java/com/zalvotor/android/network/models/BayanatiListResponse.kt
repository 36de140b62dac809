/*
 * Wraps the bayanatiSummaryModelList array, parsing each element as a BayanatiResponse.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class BayanatiListResponse(@SerializedName("bayanatiSummaryModelList") val list: List<BayanatiResponse>)
