package com.zalvotor.android.data.model

/**
 * Actions allowed on an appointment, with UNKNOWN as the fallback value.
 */
enum class AppointmentEligibleAction {
    VIEW,
    UPDATE,
    CANCEL,
    UNKNOWN;

    companion object {

        /**
         * Does an exact, case-sensitive match on constant names. Unlike valueOf, an unmatched name
         * returns UNKNOWN instead of throwing.
         */
        fun valueOfAction(actionName: String): AppointmentEligibleAction {
            var result = UNKNOWN
            for (action in AppointmentEligibleAction.values()) {
                if (action.name == actionName) {
                    result = action
                    break
                }
            }
            return result
        }

    }
}
