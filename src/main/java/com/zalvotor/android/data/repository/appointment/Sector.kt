/*
 * Lists the appointment sectors and gives each one two Android string resource ids, one for its
 * title and one for its cancel label. Every constant overrides both abstract properties, so a new
 * sector must supply both ids.
 */
package com.zalvotor.android.data.repository.appointment

import com.zalvotor.android.data.R

enum class Sector {
    PASSPORT {
        override val cancelLabelRes: Int = R.string.passports
        override val titleRes: Int = R.string.passports
    },
    CIVIL_AFFAIRS {
        override val cancelLabelRes: Int = R.string.civil_affairs
        override val titleRes: Int = R.string.civil_affairs
    },

    PRISON_VISIT {
        override val cancelLabelRes: Int = R.string.prison_visit
        override val titleRes: Int = R.string.prison_visit
    },
    MUROOR {
        override val cancelLabelRes: Int = R.string.muroor
        override val titleRes: Int = R.string.muroor
    },

    ISTIQDAM {
        override val cancelLabelRes: Int = R.string.istiqdam
        override val titleRes: Int = R.string.istiqdam
    },

    SHAHEED_ON_DUTY {
        // Unlike the other sectors, the cancel label here is a different string from the title.
        override val cancelLabelRes: Int = R.string.civil_affairs
        override val titleRes: Int = R.string.shaheed_on_duty
    };

    abstract val titleRes: Int
    abstract val cancelLabelRes: Int

}
