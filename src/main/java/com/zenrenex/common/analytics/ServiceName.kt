/*
 * Service identifier strings, split by the inline comments into ungrouped, visa and iqama groups.
 * Each value is the constant's name in lowercase snake case, so ISSUE_ER_VISA is "issue_er_visa",
 * and ServiceEvent can combine any of them into event names.
 */
package com.zenrenex.common.analytics

class ServiceName {
    companion object {

        const val OCCUPATION = "occupation"
        const val PASSPORT = "passport"
        const val MUQEEM = "muqeem"

        const val DELIVERY = "delivery"
        const val TRANSFER = "transfer"
        const val RELEASE = "release"

        // visa
        const val CANCEL_VISA = "cancel_visa"
        const val ISSUE_ER_VISA = "issue_er_visa"
        const val ISSUE_F_VISA = "issue_f_visa"
        const val CANCEL_F_VISA = "cancel_f_visa"
        const val CANCEL_ER_VISA = "cancel_er_visa"
        const val EXTEND_ER_VISA = "extend_er_visa"

        // iqama services
        const val RENEW_IQAMA = "renew_iqama"
        const val ISSUE_IQAMA = "issue_iqama"


    }
}
