/*
 * Kinds of person-list entries, with SECTION listed beside the person statuses.
 */
package com.zalvotor.android.individual.common.person.model

enum class PersonItemType {
    CITIZEN,
    RESIDENT,
    PENDING_RESIDENT,
    RELEASED_CITIZEN,
    RELEASED_RESIDENT,
    SECTION
}
