/*
 * Enumerates configuration categories, with the same string lookup and key-building operator as
 * ConfigurationName.
 */
package com.zenrenex.data.model

enum class ConfigurationType {
    ALL,
    COMMON,
    VERIFICATIONS,
    TRANSACTIONS,
    SUBSCRIPTIONS,
    PAYMENTS,
    POSTALDELIVERY,
    USERSESSIONS,
    /**
     * Fallback from valueOfConfiguration for unrecognised strings; it sits mid-list, so ordinal
     * order does not place it last.
     */
    UNKNOWN,
    APPOINTMENTS,
    DRIVING_LICENSE,
    APPOINTMENTSCIVILAFFAIRS,
    APPOINTMENTSPASSPORT,
    APPOINTMENTSPRISON,
    APPOINTMENTSMUROOR,
    APPOINTMENTSISTIQDAM,
    TAQDEER,
    TRAFFICVIOLATIONS,
    DOCUMENTSREPLACEMENT,
    PASSPORTSMINOR,
    DEVICES,
    SHAHEEDONDUTY,
    DIGITALCARDS,
    FURIJAT;

    /**
     * COMMON + OTP_TTL yields ConfigurationKey(OTP_TTL, COMMON), the name always taking the first
     * slot.
     */
    operator fun plus(name: ConfigurationName): ConfigurationKey = ConfigurationKey(name, this)

    companion object {
        fun valueOfConfiguration(config: String): ConfigurationType {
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
