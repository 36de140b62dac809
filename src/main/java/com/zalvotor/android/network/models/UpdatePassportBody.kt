/*
 * Builds the JSON request bodies for updating a passport, one subclass per kind of update. Gson
 * serializes the private constructor fields under their @SerializedName keys, and both variants
 * send passportUpdateType.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * Being sealed, it lets callers pass either body wherever an UpdatePassportBody is expected.
 */
sealed class UpdatePassportBody {
    /**
     * The extend variant sends no number, OCR or issue date. Only type and expiryDate are
     * required, and the issuance place fields may be null.
     */
    data class ExtendPassportBody(
        @SerializedName("passportUpdateType")
        private val type: String,
        @SerializedName("newPassportIssuanceCountryId")
        private val countryId: String?,
        @SerializedName("newPassportIssuanceCityId")
        private val cityId: String?,
        @SerializedName("newPassportIssuanceCityOther")
        private val otherCIty: String?,

        @SerializedName("extendedPassportExpiryDate")
        private val expiryDate: String,

        ): UpdatePassportBody()

    /**
     * The new-passport variant requires type, number, ocr, issueDate and expiryDate, while
     * issuance country, city and otherCIty may be null.
     */
    data class NewPassportBody(
        @SerializedName("passportUpdateType")
        private val type: String,
        @SerializedName("newPassportNumber")
        private val number: String,
        @SerializedName("newPassportOcrNumber")
        private val ocr: String,
        @SerializedName("newPassportIssueDate")
        private val issueDate: String,
        @SerializedName("newPassportExpiryDate")
        private val expiryDate: String,
        @SerializedName("newPassportIssuanceCountryId")
        private val countryId: String?,
        @SerializedName("newPassportIssuanceCityId")
        private val cityId: String?,
        @SerializedName("newPassportIssuanceCityOther")
        private val otherCIty: String?,

    ): UpdatePassportBody()
}
