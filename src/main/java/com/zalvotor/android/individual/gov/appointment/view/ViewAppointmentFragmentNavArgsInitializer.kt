/*
 * Supplies a fragment's arguments Bundle on demand, failing with an IllegalStateException that
 * names the fragment when no arguments were set.
 */
package com.zalvotor.android.individual.gov.appointment.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class ViewAppointmentFragmentNavArgsInitializer(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
