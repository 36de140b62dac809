/*
 * Request body that Gson serializes to a single isAccepted JSON boolean.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class AcceptQabulRequestBody(@SerializedName("isAccepted") val isAccepted: Boolean)
