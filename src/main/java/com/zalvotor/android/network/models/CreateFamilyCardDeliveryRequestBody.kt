/*
 * Body whose createDeliveryDocument defaults to true, so a no-argument construction sends true.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class CreateFamilyCardDeliveryRequestBody(@SerializedName("createDeliveryDocument") val createDeliveryDocument: Boolean = true)
