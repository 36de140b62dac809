/*
 * Lists the two evdara classifications: INDIVIDUAL and BUSINESS.
 */
package com.zenrenex.data.model

enum class EvdaraClassification {
    INDIVIDUAL,
    BUSINESS
}
