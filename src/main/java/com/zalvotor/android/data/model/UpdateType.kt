/*
 * Two update kinds, each overriding nameRes with its own string resource for display.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.R

enum class UpdateType {
    UPDATE_EXTENDED_PASSPORT {
        override val nameRes: Int
            get() = R.string.extend_passport
    },
    UPDATE_RENEW_PASSPORT {
        override val nameRes: Int
            get() = R.string.renewed_passport
    };

    /**
     * Abstract, so every new constant must supply its own resource.
     */
    abstract val nameRes: Int

}
