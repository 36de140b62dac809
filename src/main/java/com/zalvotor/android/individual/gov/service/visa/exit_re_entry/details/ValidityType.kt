/*
 * The two ways validity can be chosen: a day count or a latest return date.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.details

enum class ValidityType {
    DURATION,
    RETURN_BEFORE_DATE
}
