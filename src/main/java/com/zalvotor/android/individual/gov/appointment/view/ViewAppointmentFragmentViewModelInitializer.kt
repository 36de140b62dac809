/*
 * Resolves the ViewModelProvider.Factory from the fragment's Kodein container by type token and
 * asks ViewModelProviders for ViewAppointmentViewModel, reusing any instance already held in the
 * fragment's ViewModelStore.
 */
package com.zalvotor.android.individual.gov.appointment.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

class ViewAppointmentFragmentViewModelInitializer(private val fragment: Fragment) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // A fragment that is not KodeinAware fails here with ClassCastException.
        val aware = fragment as KodeinAware
        val instance = aware.direct.dkodein.Instance(TT(ViewAppointmentFragmentViewModelFactoryType()), null)
        return ViewModelProviders.of(fragment, instance).get(ViewAppointmentViewModel::class.java)
    }
}
