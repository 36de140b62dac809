/*
 * Names the verification kinds and maps text to one of them by exact name, giving NONE for null or
 * unmatched input.
 */
package com.zalvotor.android.data.model

enum class VerificationType {
    OTP,
    CAPTCHA,
    NONE;

    companion object {
        fun valueOfType(status: String?): VerificationType {
            return (values().filter { it.name == status }.getOrNull(0)
                    ?: return NONE)
        }
    }
}
