/*
 * Keeps account configuration values in an in-memory map keyed by name plus type, seeded from the
 * data source when the object is built. getAccountConfigurations sends a snapshot of that map to
 * the remote, merges a successful result into the map and saves it back. The getters read typed
 * values from the map, falling back to defaults when a key is absent, except the OTP lifetime,
 * which throws.
 */
package com.zenrenex.data.repository

import com.zenrenex.data.AccountRemote
import com.zenrenex.data.cache.ConfigurationDataSource
import com.zenrenex.data.cache.updateWith
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.ConfigurationName
import com.zenrenex.data.model.ConfigurationType
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess
import com.zenrenex.data.model.map

class AccountConfigurationRepository(private val accountRemote: AccountRemote, private val dataSource: ConfigurationDataSource) {

    private val configurations: MutableMap<ConfigurationKey, String> = mutableMapOf()

    init {
        configurations.putAll(dataSource.loadConfig())
    }

    /**
     * Returns null for a missing key, which each getter below resolves either by a default or by
     * throwing.
     */
    private fun findConfiguration(key: ConfigurationKey) = configurations[key]

    /**
     * The snapshot passed to the remote stays the same even if the live map is changed later.
     */
    private fun copyConfigurations(): Map<ConfigurationKey, String> = configurations.toMap()

    /**
     * Converts the configured seconds to milliseconds; for example "30" becomes 30000.
     */
    val otpTTLInMillis
        get() = getOtpTtl() * 1000L

    val googlePackageName: String
        get() = findConfiguration(ConfigurationName.INDIVIDUAL_PUBLIC_NATIVE_GOOGLE_PLAY_PACKAGE_NAME + ConfigurationType.COMMON) ?: "com.example.app"

    val huaweiAppGalleryId: String
        get() = findConfiguration(ConfigurationName.INDIVIDUAL_PUBLIC_NATIVE_HUAWEI_APP_GALLERY_APP_ID + ConfigurationType.COMMON) ?: "YOUR_HUAWEI_APP_GALLERY_ID"

    val huaweiPackageName: String
        get() = findConfiguration(ConfigurationName.INDIVIDUAL_PUBLIC_NATIVE_HUAWEI_APP_GALLERY_PACKAGE_NAME + ConfigurationType.COMMON) ?: "com.example.app"

    private fun getOtpTtl(): Int {
        val configVal = findConfiguration(ConfigurationName.OTP_TTL + ConfigurationType.VERIFICATIONS)
        if (configVal != null) return configVal.toInt()
        // There is no default here, so a missing value throws, and a non-numeric value fails in
        // toInt.
        throw IllegalStateException()
    }

    // Merges the fetched values into the cached configuration and persists it.
    suspend fun getAccountConfigurations(clientSessionToken: String): Outcome<Map<ConfigurationKey, String>> =
        accountRemote.getAccountConfigurations(copyConfigurations(), clientSessionToken).doOnSuccess { result ->
            configurations.updateWith(result)
            // Saving after updateWith means the stored copy includes the fetched values, and the
            // Outcome then carries this same live map rather than a copy.
            dataSource.saveConfig(configurations)
        }.map { configurations }

    /**
     * True only when the stored value is exactly "Y"; a missing key or any other value gives
     * false.
     */
    val isResendOtpEnabled
        get() = configurations[ConfigurationName.ENABLE_RESEND_OTP + ConfigurationType.USERSESSIONS] != null && configurations[ConfigurationName.ENABLE_RESEND_OTP + ConfigurationType.USERSESSIONS] == "Y"

    /**
     * Uses 3 when the key is absent.
     */
    fun getLoginOtpAttempts() = (findConfiguration(ConfigurationName.OTP_MAX_ATTEMPTS + ConfigurationType.USERSESSIONS)
        ?: "3").toInt()


    fun getLoginResendAttempts() = (findConfiguration(ConfigurationName.OTP_MAX_RESEND_ATTEMPTS + ConfigurationType.USERSESSIONS)
        ?: "3").toInt()

    /**
     * The value is in seconds, so the default "60" becomes 60000 milliseconds.
     */
    fun getLoginOtpResendDelay() = (findConfiguration(ConfigurationName.OTP_RESEND_TIME_INTERVAL + ConfigurationType.USERSESSIONS)
        ?: "60").toLong() * 1000

}
