/*
 * Two event-name strings for enabling biometrics, named for onboarding and settings.
 */
package com.zenrenex.common.analytics

class BiometricsEvent {
    companion object {
        const val BIOMETRICS_ONBOARDING = "enable_biometric_onboarding"
        const val BIOMETRICS_SETTINGS = "enable_biometric_settings"
    }
}
