/*
 * Maps a request status string to a constant that carries a label resource id, with -1 for
 * UNKNOWN.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.R

enum class PassportRequestStatus {
    REQUEST_INPROGRESS {
        override val nameRes: Int
            get() = R.string.submitted
    },
    REQUEST_APPROVED {
        override val nameRes: Int
            get() = R.string.accepted
    },
    REQUEST_REJECTED {
        override val nameRes: Int
            get() = R.string.rejected
    },
    UNKNOWN {
        override val nameRes: Int
            get() = -1
    };

    abstract val nameRes: Int

    companion object {
        /**
         * Compares against each of the four names exactly, so "request_approved" in lower case
         * falls back to UNKNOWN.
         */
        fun valueOfStatus(status: String?): PassportRequestStatus {
            return values().find { it.name == status } ?: UNKNOWN
        }
    }

}
