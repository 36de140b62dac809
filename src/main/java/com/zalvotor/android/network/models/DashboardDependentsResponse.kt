/*
 * Dependents counts held as non-null Ints. Gson leaves a missing key at 0, not null.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class DashboardDependentsResponse(
    @SerializedName("totalDependents") val totalDependents: Int,
    @SerializedName("dependentsInside") val dependentsInside: Int,
    @SerializedName("dependentsOutside") val dependentsOutside: Int,
)
