/*
 * Supplies a built-in table of configuration values for the base ConfigurationDataSource. Each
 * value is keyed by a configuration name joined with the service area it belongs to. The subclass
 * only passes its SharedPreferences up to the base class and overrides createDefaultConfig. How
 * and when that table is read, stored or overridden is decided by the base class. Because each key
 * pairs a ConfigurationName with a ConfigurationType, one name such as CANCELLATIONS_ALLOWED has
 * separate entries for passport, civil affairs and prison appointments. Every value is kept as a
 * string.
 */
package com.zalvotor.android.data.cache

import android.content.SharedPreferences

import com.zenrenex.data.cache.ConfigurationDataSource
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.ConfigurationName
import com.zenrenex.data.model.ConfigurationType

/**
 * Adds no state of its own. The SharedPreferences is handed straight to ConfigurationDataSource,
 * so any reading or writing of configuration through it happens in the base class.
 */
class IndividualConfigurationDataSource(
        sharedPreferences: SharedPreferences
) : ConfigurationDataSource(sharedPreferences) {
    /**
     * Builds a fresh read-only map from a fixed list of pairs on each call. Every value is a
     * String, so numeric settings must be parsed by whoever reads them, for example "3" for
     * OTP_MAX_ATTEMPTS under USERSESSIONS or "120" for CLIENT_APP_REQUEST_TIMEOUT. Flags are text
     * too, such as "Y" for ENABLE_RESEND_OTP. Adding a setting means adding one pair here with the
     * right name and type.
     */
    override fun createDefaultConfig(): Map<ConfigurationKey, String> {
        // Each key comes from the plus operator on a ConfigurationName and a ConfigurationType,
        // and it must yield a ConfigurationKey to fit the declared map type. If two pairs produce
        // equal keys, mapOf keeps only the later value and raises no error, so a repeated name and
        // type pair silently overrides the earlier one. MAX_APPOINTMENT_SLOTS_DAYS feeds the
        // slot-days entry of four types: passport, civil affairs, prison and SHAHEEDONDUTY.
        // Changing that one constant changes all four defaults.
        return mapOf(
                (ConfigurationName.OTP_MAX_ATTEMPTS + ConfigurationType.USERSESSIONS) to "3",
                (ConfigurationName.OTP_MAX_RESEND_ATTEMPTS + ConfigurationType.USERSESSIONS) to "3",
                (ConfigurationName.OTP_RESEND_TIME_INTERVAL + ConfigurationType.USERSESSIONS) to "60",
                (ConfigurationName.CLIENT_APP_REQUEST_TIMEOUT + ConfigurationType.USERSESSIONS) to "120",
                (ConfigurationName.ENABLE_RESEND_OTP + ConfigurationType.USERSESSIONS) to "Y",
                (ConfigurationName.INDIVIDUAL_PUBLIC_NATIVE_HUAWEI_APP_GALLERY_PACKAGE_NAME + ConfigurationType.COMMON) to "com.example.individual",
                (ConfigurationName.INDIVIDUAL_PUBLIC_NATIVE_HUAWEI_APP_GALLERY_APP_ID + ConfigurationType.COMMON) to "YOUR_HUAWEI_APP_GALLERY_APP_ID",
                (ConfigurationName.INDIVIDUAL_PUBLIC_NATIVE_GOOGLE_PLAY_PACKAGE_NAME + ConfigurationType.COMMON) to "com.example.individual",
                (ConfigurationName.HRS_WAIT_TIME_BEFORE_CANCELLATION_APPLIED + ConfigurationType.APPOINTMENTSPASSPORT) to HRS_WAIT_TIME_BEFORE_CANCELLATION_APPLIED_APPOINTMENTSPASSPORT,
                (ConfigurationName.TIMEPERIOD_OF_CANCELLATION_HRS + ConfigurationType.APPOINTMENTSPASSPORT) to TIMEPERIOD_OF_CANCELLATION_HRS_APPOINTMENTSPASSPORT,
                (ConfigurationName.APPOINTMENTS_ALLOWED + ConfigurationType.APPOINTMENTSPASSPORT) to APPOINTMENTS_ALLOWED_APPOINTMENTSPASSPORT,
                (ConfigurationName.TRANSACTION_COUNT + ConfigurationType.APPOINTMENTSPASSPORT) to TRANSACTION_COUNT_APPOINTMENTSPASSPORT,
                (ConfigurationName.SERVICES_ALLOWED + ConfigurationType.APPOINTMENTSPASSPORT) to SERVICES_ALLOWED_APPOINTMENTSPASSPORT,
                (ConfigurationName.CANCELLATIONS_ALLOWED + ConfigurationType.APPOINTMENTSPASSPORT) to CANCELLATIONS_ALLOWED_APPOINTMENTSPASSPORT,
                (ConfigurationName.APPOINTMENT_SLOTS_DAYS + ConfigurationType.APPOINTMENTSPASSPORT) to MAX_APPOINTMENT_SLOTS_DAYS,
                (ConfigurationName.CANCELLATIONS_ALLOWED + ConfigurationType.APPOINTMENTSCIVILAFFAIRS) to CANCELLATIONS_ALLOWED_APPOINTMENTSCIVILAFFAIRS,
                (ConfigurationName.HRS_WAIT_TIME_BEFORE_CANCELLATION_APPLIED + ConfigurationType.APPOINTMENTSCIVILAFFAIRS) to HRS_WAIT_TIME_BEFORE_CANCELLATION_APPLIED_APPOINTMENTSCIVILAFFAIRS,
                (ConfigurationName.TIMEPERIOD_OF_CANCELLATION_HRS + ConfigurationType.APPOINTMENTSCIVILAFFAIRS) to TIMEPERIOD_OF_CANCELLATION_HRS_APPOINTMENTSCIVILAFFAIRS,
                (ConfigurationName.APPOINTMENTS_ALLOWED + ConfigurationType.APPOINTMENTSCIVILAFFAIRS) to APPOINTMENTS_ALLOWED_APPOINTMENTSCIVILAFFAIRS,
                (ConfigurationName.SERVICES_ALLOWED + ConfigurationType.APPOINTMENTSCIVILAFFAIRS) to SERVICES_ALLOWED_APPOINTMENTSCIVILAFFAIRS,
                (ConfigurationName.APPOINTMENT_SLOTS_DAYS + ConfigurationType.APPOINTMENTSCIVILAFFAIRS) to MAX_APPOINTMENT_SLOTS_DAYS,
                (ConfigurationName.HRS_WAIT_TIME_BEFORE_CANCELLATION_APPLIED + ConfigurationType.APPOINTMENTSPRISON) to HRS_WAIT_TIME_BEFORE_CANCELLATION_APPLIED_APPOINTMENTSPRISON,
                (ConfigurationName.TIMEPERIOD_OF_CANCELLATION_HRS + ConfigurationType.APPOINTMENTSPRISON) to TIMEPERIOD_OF_CANCELLATION_HRS_APPOINTMENTSPRISON,
                (ConfigurationName.CANCELLATIONS_ALLOWED + ConfigurationType.APPOINTMENTSPRISON) to CANCELLATIONS_ALLOWED_APPOINTMENTSPRISON,
                (ConfigurationName.APPOINTMENTS_ALLOWED + ConfigurationType.APPOINTMENTSPRISON) to APPOINTMENTS_ALLOWED_APPOINTMENTSPRISON,
                (ConfigurationName.APPOINTMENT_SLOTS_DAYS + ConfigurationType.APPOINTMENTSPRISON) to MAX_APPOINTMENT_SLOTS_DAYS,
                (ConfigurationName.APPOINTMENT_SLOTS_DAYS + ConfigurationType.SHAHEEDONDUTY) to MAX_APPOINTMENT_SLOTS_DAYS,
                (ConfigurationName.OTP_RESEND_TIME_INTERVAL + ConfigurationType.VERIFICATIONS) to OTP_RESEND_TIME_INTERVAL_VERIFICATIONS,
                (ConfigurationName.OTP_MAX_RESEND_ATTEMPTS + ConfigurationType.VERIFICATIONS) to OTP_MAX_RESEND_ATTEMPTS_VERIFICATIONS,
                (ConfigurationName.OTP_TTL + ConfigurationType.VERIFICATIONS) to OTP_TTL_VERIFICATIONS,
                (ConfigurationName.OTP_MAX_ATTEMPTS + ConfigurationType.VERIFICATIONS) to OTP_MAX_ATTEMPTS_VERIFICATIONS,
                (ConfigurationName.AGE_THRESHOLD_FOR_ATTACHMENT + ConfigurationType.TAQDEER) to AGE_THRESHOLD_FOR_ATTACHMENT_TAQDEER,
                (ConfigurationName.ALLOWED_FILE_TYPES + ConfigurationType.TAQDEER) to ALLOWED_FILE_TYPES_TAQDEER,
                (ConfigurationName.FILE_SIZE_LIMIT + ConfigurationType.TAQDEER) to FILE_SIZE_LIMIT_TAQDEER,
                (ConfigurationName.ALLOWED_FILE_TYPES + ConfigurationType.PASSPORTSMINOR) to ALLOWED_FILE_TYPES_PASSPORTSMINOR,
                (ConfigurationName.FILE_SIZE_LIMIT + ConfigurationType.PASSPORTSMINOR) to FILE_SIZE_LIMIT_PASSPORTSMINOR,
                (ConfigurationName.USER_ADULT_AGE_THRESHOLD + ConfigurationType.COMMON) to USER_ADULT_AGE_THRESHOLD_COMMON,
                (ConfigurationName.NO_OF_DAYS_BLOCKED_FOR_APPOINTMENT + ConfigurationType.DOCUMENTSREPLACEMENT) to NO_OF_DAYS_BLOCKED_FOR_APPOINTMENT_DOCUMENTSREPLACEMENT,
                (ConfigurationName.MAX_WAITING_TIME_FOR_DISPUTED_VIOLATION + ConfigurationType.TRAFFICVIOLATIONS) to MAX_WAITING_TIME_FOR_DISPUTED_VIOLATION_TRAFFICVIOLATIONS,
                (ConfigurationName.MAX_TRUSTED_DEVICES + ConfigurationType.DEVICES) to MAX_TRUSTED_DEVICES,
                (ConfigurationName.NATIONAL_ID_CARD_VALIDITY + ConfigurationType.DIGITALCARDS) to NATIONAL_ID_CARD_VALIDITY,
                (ConfigurationName.IQAMA_ID_CARD_VALIDITY + ConfigurationType.DIGITALCARDS) to IQAMA_ID_CARD_VALIDITY,
                (ConfigurationName.DRIVING_LICENSE_CARD_VALIDITY + ConfigurationType.DIGITALCARDS) to DRIVING_LICENSE_CARD_VALIDITY,
                (ConfigurationName.ALLOWED_DIGITAL_CARD_TYPES + ConfigurationType.DIGITALCARDS) to ALLOWED_DIGITAL_CARD_TYPES,
                (ConfigurationName.ENABLE_MY_DONATIONS + ConfigurationType.FURIJAT) to ENABLE_MY_DONATIONS
        )
    }
}
