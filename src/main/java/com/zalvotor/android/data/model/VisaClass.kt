/*
 * Lists three visa classes, each supplying its own string resource id for a display name.
 */
package com.zalvotor.android.data.model

import com.zalvotor.android.data.R

enum class VisaClass {
    FINAL_EXIT_VISA {
        override val nameRes: Int
            get() = R.string.visa_class_final
    },
    SINGLE_EXIT_RE_ENTRY_VISA {
        override val nameRes: Int
            get() = R.string.visa_class_single
    },
    MULTIPLE_EXIT_RE_ENTRY_VISA {
        override val nameRes: Int
            get() = R.string.visa_class_multiple
    };
    /**
     * Abstract, so each new constant must override it to compile.
     */
    abstract val nameRes: Int
}
