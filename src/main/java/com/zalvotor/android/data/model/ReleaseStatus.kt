/*
 * Lists the four states a release can be in, each tying itself to a string resource for its
 * display label.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.R

enum class ReleaseStatus {
    PENDING {
        override val nameRes: Int
            get() = R.string.release_status_pending
    },
    APPROVED {
        override val nameRes: Int
            get() = R.string.release_status_approved
    },
    REJECTED {
        override val nameRes: Int
            get() = R.string.release_status_rejected
    },
    EXPIRED {
        override val nameRes: Int
            get() = R.string.release_status_expired
    };

    /**
     * Each constant must override this with an R.string id.
     */
    abstract val nameRes: Int
}
