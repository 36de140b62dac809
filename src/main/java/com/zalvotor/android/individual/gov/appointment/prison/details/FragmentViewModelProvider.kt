package com.zalvotor.android.individual.gov.appointment.prison.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import org.kodein.di.TT
import org.kodein.di.direct
import org.kodein.di.KodeinAware

/**
 * Resolves the view model factory from the fragment's Kodein container and
 * obtains the [ViewPrisonAppointmentViewModel] for the fragment.
 */
internal class FragmentViewModelProvider(private val fragment: Fragment): () -> ViewModel {
    /**
     * The cast throws unless the fragment is KodeinAware; a null tag selects the untagged factory
     * binding.
     */
    override fun invoke(): ViewModel = ViewModelProviders.of(fragment, (fragment as KodeinAware).direct.dkodein.Instance(TT(ViewModelFactoryRef()), null)).get(ViewPrisonAppointmentViewModel::class.java)
}
