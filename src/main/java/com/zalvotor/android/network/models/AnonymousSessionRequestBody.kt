/*
 * Request body for opening an anonymous session, serialized by Gson. It carries the user id, the
 * date of birth, the service, a captcha id with its entered value, and a list of supported API
 * versions.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.SupportedApiVersionV3

/**
 * The dateOfBirth property goes out under the JSON key dobDate. If a caller leaves out
 * apiVersionModelList, it defaults to one entry: IndividualEservicesApi at v3 for INDIVIDUAL.
 */
data class AnonymousSessionRequestBody(@SerializedName("userId") val userId: String,
                                  @SerializedName("dobDate") val dateOfBirth: DualDateBody,
                                  @SerializedName("service") val service: String,
                                  @SerializedName("captchaId") val captchaId: String,
                                  @SerializedName("captchaValue") val captchaValue: String,
                                       @SerializedName("apiVersionModelList")
                                       val apiVersionModelList: List<SupportedApiVersionV3> = listOf(
                                               SupportedApiVersionV3("IndividualEservicesApi", "v3", listOf("INDIVIDUAL"))))
