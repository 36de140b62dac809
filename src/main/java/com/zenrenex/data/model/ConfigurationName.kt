/*
 * Enumerates the configuration setting names, parses names from strings with UNKNOWN as the
 * fallback, and combines with a ConfigurationType via + to form a ConfigurationKey.
 */
package com.zenrenex.data.model

enum class ConfigurationName {
    OTP_MAX_ATTEMPTS,
    OTP_MAX_RESEND_ATTEMPTS,
    OTP_RESEND_TIME_INTERVAL,
    CLIENT_APP_REQUEST_TIMEOUT,
    ENABLE_RESEND_OTP,
    INDIVIDUAL_PUBLIC_NATIVE_HUAWEI_APP_GALLERY_PACKAGE_NAME,
    INDIVIDUAL_PUBLIC_NATIVE_HUAWEI_APP_GALLERY_APP_ID,
    INDIVIDUAL_PUBLIC_NATIVE_GOOGLE_PLAY_PACKAGE_NAME,
    HISTORY_MAX_YEARS,
    SUBSCRIPTION_RENEWEL_THRESHOLD,
    ENABLE_RENEW_IQAMA,
    ENABLE_AUTHORIZED_RENEW_IQAMA,
    ENABLE_OCCUPATION,
    ENABLE_AUTHORIZED_OCCUPATION,
    ENABLE_SPONSORSHIP_TRANSFER,
    ENABLE_AUTHORIZED_SPONSORSHIP_TRANSFER,
    MAX_SPONSOREE_COUNT,
    OTP_TTL,
    TRANSACTION_COUNT,
    HRS_WAIT_TIME_BEFORE_CANCELLATION_APPLIED,
    TIMEPERIOD_OF_CANCELLATION_HRS,
    APPOINTMENTS_ALLOWED,
    APPOINTMENT_MAX_LIMIT,
    SERVICES_ALLOWED,
    CANCELLATIONS_ALLOWED,
    DRIVING_LICENSES_RENEW_ALLOWED,
    FILE_SIZE_LIMIT,
    AGE_THRESHOLD_FOR_ATTACHMENT,
    ALLOWED_FILE_TYPES,
    MAX_WAITING_TIME_FOR_DISPUTED_VIOLATION,
    NO_OF_DAYS_BLOCKED_FOR_APPOINTMENT,
    USER_ADULT_AGE_THRESHOLD,
    MAX_TRUSTED_DEVICES,
    APPOINTMENT_SLOTS_DAYS,
    NATIONAL_ID_CARD_VALIDITY,
    IQAMA_ID_CARD_VALIDITY,
    DRIVING_LICENSE_CARD_VALIDITY,
    ALLOWED_DIGITAL_CARD_TYPES,
    ENABLE_MY_DONATIONS,
    /**
     * Returned by valueOfConfiguration for any string that matches no other constant.
     */
    UNKNOWN;

    /**
     * Lets callers write OTP_TTL + ConfigurationType.COMMON to get ConfigurationKey(OTP_TTL,
     * COMMON); ConfigurationType has the mirrored operator, so operand order does not matter.
     */
    operator fun plus(type: ConfigurationType): ConfigurationKey = ConfigurationKey(this, type)

    companion object {
        // Linear, case-sensitive scan over all constants comparing exact names; unlike valueOf it
        // never throws, so "otp_ttl" gives UNKNOWN while "OTP_TTL" gives OTP_TTL.
        fun valueOfConfiguration(config: String): ConfigurationName {
            var result = UNKNOWN
            for(values in values()) {
                if(values.name == config) {
                    result = values
                    break
                }
            }
            return result
        }
    }
}
