package com.zalvotor.android.data.model

/**
 * What an appointment update changes, sent by name: the services (and with them possibly the
 * branch and time), the branch (and time), or only the time.
 */
enum class AppointmentEditType {
    SERVICES,
    BRANCH,
    TIME
}
