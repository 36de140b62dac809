/*
 * Lists driving licence types, each constant supplying the string resource for its display name,
 * and maps a type name back to a constant.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.R

enum class LicenseType {
    PRIVATE {
        override val nameRes: Int
            get() = R.string.license_type_private
    },
    MOTOR_CYCLE {
        override val nameRes: Int
            get() = R.string.license_type_motor_cycle
    },
    UNKNOWN {
        override val nameRes: Int
            get() = R.string.license_type_unknown
    };

    companion object {
        // Falls back to UNKNOWN when no constant has the given name
        fun valueOfType(type: String): LicenseType {
            // Matching is exact and case-sensitive against constant names, so "MOTOR_CYCLE"
            // matches but "private" gives UNKNOWN.
            return LicenseType.values().firstOrNull {
                it.name == type
            } ?: UNKNOWN
        }
    }

    abstract val nameRes: Int
}
