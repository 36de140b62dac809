package com.zalvotor.android.data.model

/**
 * Whom a taqdeer request is made for: the user as a shaheed-on-duty case, the user, or others.
 */
enum class TaqdeerBeneficiaryType {
    PERSONAL_SOD,
    PERSONAL_TAQDEER,
    OTHERS
}
