/*
 * Exposes typed settings read from the configuration store inherited from
 * CommonConfigurationRepository. Each property builds a key from a setting name and a category,
 * looks the key up through getConfigurationValue, and parses the string it finds. When the entry
 * is absent, the property falls back to a fixed default, so callers get a value even with no
 * configuration loaded. A value that is present but not a number makes toInt or toLong throw.
 * Getters compute on every access, so each read reflects whatever the inherited map holds at that
 * moment.
 */
package com.zalvotor.android.data.repository

import com.zalvotor.android.data.model.DigitalCardType
import com.zenrenex.data.Remote
import com.zenrenex.data.cache.ConfigurationDataSource
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.ConfigurationName
import com.zenrenex.data.model.ConfigurationType
import com.zenrenex.data.repository.CommonConfigurationRepository

import java.util.Locale
import com.zalvotor.android.data.cache.FILE_SIZE_LIMIT_TAQDEER

class ConfigurationRepository(
    remote: Remote, configurationDataSource: ConfigurationDataSource
) : CommonConfigurationRepository(remote, configurationDataSource) {
    /**
     * This is the single lookup point for every property below; a missing key gives null, which
     * each caller replaces with its own default.
     */
    private fun getConfigurationValue(key: ConfigurationKey) = configurations[key]


    /**
     * The setting is stored in seconds and returned in milliseconds: a configured 30 gives 30000,
     * and a missing entry gives 60 × 1000 = 60000.
     */
    val verificationOtpResendDelay: Long
        get() {
            val configuredValue = getConfigurationValue(
                ConfigurationName.OTP_RESEND_TIME_INTERVAL + ConfigurationType.VERIFICATIONS
            )
            return (configuredValue?.toLong() ?: "60".toLong()) * 1000
        }

    /**
     * Both OTP attempt limits default to 3 when unset; a non-numeric configured value throws
     * NumberFormatException.
     */
    val verificationOtpAttempts: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.OTP_MAX_ATTEMPTS + ConfigurationType.VERIFICATIONS)
            return configuredValue?.toInt() ?: "3".toInt()
        }

    val verificationResendAttempts: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.OTP_MAX_RESEND_ATTEMPTS + ConfigurationType.VERIFICATIONS)
            return configuredValue?.toInt() ?: "3".toInt()
        }

    /**
     * Falls back to 7 when the traffic-violations category has no such entry.
     */
    val disputingViolationTime: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.MAX_WAITING_TIME_FOR_DISPUTED_VIOLATION + ConfigurationType.TRAFFICVIOLATIONS)
            return configuredValue?.toInt() ?: "7".toInt()
        }

    /**
     * Returns seconds, defaulting to 180; otpTTLInMillis is derived from this function, so the two
     * always agree.
     */
    fun getOtpTtlInSeconds(): Int {
        val timeInSeconds = getConfigurationValue(ConfigurationName.OTP_TTL + ConfigurationType.VERIFICATIONS)?.let {
            it.toInt()
        } ?: "180".toInt()
        return timeInSeconds
    }

    /**
     * Multiplying by a Long literal makes the product a Long, so 180 seconds becomes 180000 ms.
     */
    val otpTTLInMillis: Long
        get() = getOtpTtlInSeconds() * 1000L

    /**
     * APPOINTMENT_SLOTS_DAYS is also read for civil affairs, passport, istiqdam, prison and
     * muroor; only the category differs, so each service can be tuned separately.
     */
    val shaheedAppointmentSlotsDays: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENT_SLOTS_DAYS + ConfigurationType.SHAHEEDONDUTY)
            return configuredValue?.toInt() ?: "4".toInt()
        }

    val maxShaheedOnDutyAppointments: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENT_MAX_LIMIT + ConfigurationType.SHAHEEDONDUTY)
            return configuredValue?.toInt() ?: "1".toInt()
        }

    /**
     * Defaults to 5 trusted devices when the devices category has no limit configured.
     */
    val maxTrustedDevices: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.MAX_TRUSTED_DEVICES + ConfigurationType.DEVICES)
            return configuredValue?.toInt() ?: "5".toInt()
        }

    /**
     * Only the exact uppercase string "Y" counts as true; "y", "yes" or an empty value all give
     * false.
     */
    private fun isYes(value: String) = value == "Y"

    /**
     * An absent entry means enabled, because the fallback passes "Y" through isYes.
     */
    val isMyDonationsEnabled: Boolean
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.ENABLE_MY_DONATIONS + ConfigurationType.FURIJAT)
            return configuredValue?.let { isYes(it) } ?: isYes("Y")
        }

    /**
     * Each appointment category pairs an allowed-count setting, defaulting to 1, with a slot-days
     * setting, defaulting to 4.
     */
    val allowedCivilAffairsAppointments: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENTS_ALLOWED + ConfigurationType.APPOINTMENTSCIVILAFFAIRS)
            return configuredValue?.toInt() ?: "1".toInt()
        }

    val civilAffairsAppointmentSlotsDays: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENT_SLOTS_DAYS + ConfigurationType.APPOINTMENTSCIVILAFFAIRS)
            return configuredValue?.toInt() ?: "4".toInt()
        }

    val allowedPassportAppointments: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENTS_ALLOWED + ConfigurationType.APPOINTMENTSPASSPORT)
            return configuredValue?.toInt() ?: "1".toInt()
        }

    val passportAppointmentSlotsDays: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENT_SLOTS_DAYS + ConfigurationType.APPOINTMENTSPASSPORT)
            return configuredValue?.toInt() ?: "4".toInt()
        }

    val allowedIstiqdamAppointments: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENTS_ALLOWED + ConfigurationType.APPOINTMENTSISTIQDAM)
            return configuredValue?.toInt() ?: "1".toInt()
        }

    val istiqdamAppointmentSlotsDays: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENT_SLOTS_DAYS + ConfigurationType.APPOINTMENTSISTIQDAM)
            return configuredValue?.toInt() ?: "4".toInt()
        }

    val allowedPrisonAppointments: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENTS_ALLOWED + ConfigurationType.APPOINTMENTSPRISON)
            return configuredValue?.toInt() ?: "1".toInt()
        }

    val prisonAppointmentSlotsDays: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENT_SLOTS_DAYS + ConfigurationType.APPOINTMENTSPRISON)
            return configuredValue?.toInt() ?: "4".toInt()
        }

    val allowedMuroorAppointments: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENTS_ALLOWED + ConfigurationType.APPOINTMENTSMUROOR)
            return configuredValue?.toInt() ?: "1".toInt()
        }

    val muroorAppointmentSlotsDays: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.APPOINTMENT_SLOTS_DAYS + ConfigurationType.APPOINTMENTSMUROOR)
            return configuredValue?.toInt() ?: "4".toInt()
        }

    /**
     * Service and transaction limits reuse the passport and civil affairs categories under
     * different names; the defaults are 2 and 5 for passports and 3 for civil affairs.
     */
    val jawazatServiceLimit: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.SERVICES_ALLOWED + ConfigurationType.APPOINTMENTSPASSPORT)
            return configuredValue?.toInt() ?: "2".toInt()
        }

    val jawazatTransactionCount: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.TRANSACTION_COUNT + ConfigurationType.APPOINTMENTSPASSPORT)
            return configuredValue?.toInt() ?: "5".toInt()
        }

    val alAhwalServiceLimit: Int
        get() {
            val configuredValue = getConfigurationValue(ConfigurationName.SERVICES_ALLOWED + ConfigurationType.APPOINTMENTSCIVILAFFAIRS)
            return configuredValue?.toInt() ?: "3".toInt()
        }

    /**
     * Defaults to 14 days, read from the documents-replacement category rather than an appointment
     * category.
     */
    val numberOfBlockedDaysForAppointment: Int
        get() {
            val configuredValue =
                getConfigurationValue(ConfigurationName.NO_OF_DAYS_BLOCKED_FOR_APPOINTMENT + ConfigurationType.DOCUMENTSREPLACEMENT)
            return configuredValue?.toInt() ?: "14".toInt()
        }

    /**
     * All three card validity periods are Long values that default to 90 and share the
     * digital-cards category.
     */
    val drivingLicenseCardValidityInDays: Long
        get() {
            val configuredValue =
                getConfigurationValue(ConfigurationName.DRIVING_LICENSE_CARD_VALIDITY + ConfigurationType.DIGITALCARDS)
            return configuredValue?.toLong() ?: "90".toLong()
        }

    val iqamaIdCardValidityInDays: Long
        get() {
            val configuredValue =
                getConfigurationValue(ConfigurationName.IQAMA_ID_CARD_VALIDITY + ConfigurationType.DIGITALCARDS)
            return configuredValue?.toLong() ?: "90".toLong()
        }

    val nationalIdCardValidityInDays: Long
        get() {
            val configuredValue =
                getConfigurationValue(ConfigurationName.NATIONAL_ID_CARD_VALIDITY + ConfigurationType.DIGITALCARDS)
            return configuredValue?.toLong() ?: "90".toLong()
        }

    /**
     * Builds a new list on every read from a comma-separated setting; when the setting is absent,
     * the default string names all three card types.
     */
    val allowedDigitalCardTypes: List<DigitalCardType>
        get() {
            val allowedDigitalCardTypeList = mutableListOf<DigitalCardType>()
            val configuredValue =
                getConfigurationValue(ConfigurationName.ALLOWED_DIGITAL_CARD_TYPES + ConfigurationType.DIGITALCARDS)
                    ?: "NATIONAL_ID,IQAMA_ID,DRIVING_LICENSE"
            // Each token is trimmed and uppercased with the default locale before comparison, so "
            // national_id" matches NATIONAL_ID. Tokens that match no enum constant are dropped
            // silently, and a repeated token is added again.
            configuredValue.split(",").forEach { filterName ->
                DigitalCardType.values().forEach {
                    if (it.name == filterName.trim().toUpperCase(Locale.getDefault())) {
                        allowedDigitalCardTypeList.add(DigitalCardType.valueOf(filterName.trim().toUpperCase(Locale.getDefault())))
                        // This label targets the inner forEach, so it ends only the current enum
                        // iteration, not the token loop or the getter.
                        return@forEach
                    }
                }
            }
            // The result follows the configured order: "IQAMA_ID,NATIONAL_ID" gives [IQAMA_ID,
            // NATIONAL_ID].
            return allowedDigitalCardTypeList
        }

    /**
     * Defaults to 2048 when the minor-passport category has no file size limit.
     */
    val minorPassportFileSizeMaxLimit: Int
        get() {
            val configuredValue =
                getConfigurationValue(ConfigurationName.FILE_SIZE_LIMIT + ConfigurationType.PASSPORTSMINOR)
            return configuredValue?.toInt() ?: "2048".toInt()
        }

    val minorPassportAllowedFileType: String
        get() {
            val configuredValue =
                getConfigurationValue(ConfigurationName.ALLOWED_FILE_TYPES + ConfigurationType.PASSPORTSMINOR)
            // A configured list is lowercased, as the picker's formats are; so is the fallback.
            return configuredValue?.toLowerCase() ?: "jpg,png"
        }

    /**
     * The fallback comes from the shared FILE_SIZE_LIMIT_TAQDEER constant, converted with toInt().
     */
    val taqdeerFileSizeMaxLimit: Int
        get() {
            val configuredValue =
                getConfigurationValue(ConfigurationName.FILE_SIZE_LIMIT + ConfigurationType.TAQDEER)
            return configuredValue?.toInt() ?: FILE_SIZE_LIMIT_TAQDEER.toInt()
        }

    /**
     * Lowercased in the same way as the minor passport list, so "PNG,PDF" becomes "png,pdf".
     */
    val taqdeerAllowedFileType: String
        get() {
            val configuredValue =
                getConfigurationValue(ConfigurationName.ALLOWED_FILE_TYPES + ConfigurationType.TAQDEER)
            return configuredValue?.toLowerCase() ?: "jpg,png"
        }

    /**
     * Defaults to 85 when no attachment age threshold is configured for the taqdeer category.
     */
    val taqdeerAgeThreshold: Int
        get() {
            val configuredValue =
                getConfigurationValue(ConfigurationName.AGE_THRESHOLD_FOR_ATTACHMENT + ConfigurationType.TAQDEER)
            return configuredValue?.toInt() ?: "85".toInt()
        }
}
