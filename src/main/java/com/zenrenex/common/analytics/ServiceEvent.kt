/*
 * Builds event-name strings by adding a lowercase prefix and joining the parts with underscores;
 * STARTED and END take two parts, and every other builder takes one.
 */
package com.zenrenex.common.analytics

class ServiceEvent {
    companion object {
        /**
         * For example, STARTED("passport", "list") gives "started_passport_list".
         */
        val STARTED: (String, String) -> String = { name, source -> "started_${name}_${source}" }

        val END: (String, String) -> String = { name, result -> "end_${name}_${result}" }

        val INFO: (String) -> String = { name -> "info_${name}" }

        val FORM: (String) -> String = { name -> "form_${name}" }

        val REVIEW: (String) -> String = { name -> "review_${name}" }

        val PDF: (String) -> String = { name -> "pdf_${name}" }
    }
}
