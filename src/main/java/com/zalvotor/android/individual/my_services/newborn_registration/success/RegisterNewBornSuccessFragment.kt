/*
 * Shows the success screen after a newborn registration, reusing the shared service-success screen
 * by handing it this fragment's view model through getViewModel. The view model comes from a
 * factory resolved through Kodein and is scoped to this fragment. Once the view exists, the
 * fragment observes the view model's delivery stream, where each emission pairs a navigation
 * command with a flag for unregistered pending newborns. With the flag set, an alert is shown and
 * the command runs from the dialog's callback. Otherwise it runs at once. In both paths the
 * hosting activity is then finished.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.success

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.Command
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class RegisterNewBornSuccessFragment : ServiceSuccessFragment() {

    // View model created with the factory provided by Kodein
    private val viewModelLazy: Lazy<RegisterNewBornSuccessViewModel> = lazy {
        ViewModelProviders.of(
            this,
            direct.dkodein.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(RegisterNewBornSuccessViewModel::class.java)
    }
    val newbornViewModel: RegisterNewBornSuccessViewModel
        get() = viewModelLazy.value

    /**
     * The base class binds its success screen to whatever is returned here, so the newborn view
     * model drives the shared layout.
     */
    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = newbornViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDelivery()
    }

    fun observeDelivery() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so a recreated view
        // registers a fresh observer instead of stacking duplicates on the fragment's own
        // lifecycle.
        newbornViewModel.deliveryLiveData.observe(
            viewLifecycleOwner,
            DeliveryObserver(this)
        )
    }

    /**
     * Keeps the fragment so its current view and activity are read at each emission, not captured
     * once.
     */
    private class DeliveryObserver(
        val fragment: RegisterNewBornSuccessFragment
    ) : Observer<Pair<Command, Boolean>> {

        override fun onChanged(input: Pair<Command, Boolean>) {
            // With no view, the emission is dropped, because the command is run against a view.
            val view = fragment.view ?: return

            val (command, hasUnregisteredPendingNewborns) = input
            if (hasUnregisteredPendingNewborns) {
                // When the flag is set, this return skips the immediate path, so the command and
                // finish happen only from the dialog callback.
                showUnregisteredNewbornsAlertDialog(fragment.getNonNullActivity()) {
                    command.handleCommand(view)
                    fragment.activity?.finish()
                }
                return
            }

            command.handleCommand(view)
            // The safe call skips finishing when the fragment is no longer attached to an
            // activity.
            fragment.activity?.finish()
        }
    }
}
