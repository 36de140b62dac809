package com.zenrenex.data.model

/**
 * The kind of session a captcha is asked for; sent by name.
 */
enum class SessionType {
    USER_SESSION,
    ANONYMOUS_USER_SESSION
}
