/*
 * A single shared no-argument action that does nothing when invoked.
 */
package com.zalvotor.android.individual.gov.appointment.view

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
