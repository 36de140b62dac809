/*
 * Shows an alert about a missing or to-be-replaced document and sends the user onward when its
 * action button is pressed. The view model comes from an injected factory, and the state renderer
 * comes from this fragment's own injection module. The renderer fills in the message and button
 * text when the state succeeds. Pressing the button calls goNext, whose result arrives on
 * goNextLiveData and picks a navigation target by alert type. Both observers are tied to the view
 * lifecycle, and both handled alert types end by finishing the host activity.
 */
package com.zalvotor.android.individual.my_services.missing_documents.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.DocumentAlertType
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.CreateAppointmentActivityArgs
import com.zalvotor.android.individual.gov.service.createMissingDocumentsAlertModule
import com.zalvotor.android.individual.my_services.missing_documents.MissingDocumentsActivityArgs
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.view.InjectionFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.renderer.ViewState
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class MissingDocumentsAlertFragment : InjectionFragment() {

    /**
     * Lazy, so the view model is only built on first access, using the factory resolved from the
     * injection container.
     */
    private val viewModelDelegate = lazy { ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(MissingDocumentsAlertViewModel::class.java) }
    val viewModel: MissingDocumentsAlertViewModel by viewModelDelegate

    /**
     * Resolved from the bindings in the module that createModule returns.
     */
    private val rendererDelegate = instance<StateRenderer<MissingDocumentsAlertViewModel.AlertObject>>()
    val renderer: StateRenderer<MissingDocumentsAlertViewModel.AlertObject> by rendererDelegate

    /**
     * Called only for MISSING alerts on success, so for other alert types the button keeps its
     * layout visibility.
     */
    fun updateActionVisibility() {
        requireView().findViewById<Button>(R.id.actionButton).visibility =
                if (viewModel.validForReplacement()) View.VISIBLE else View.GONE
    }

    /**
     * Supplies the bindings from which the renderer instance is resolved.
     */
    override fun createModule(): Kodein.Module {
        return createMissingDocumentsAlertModule()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_alert, container, false)
    }

    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        viewModel.goNextLiveData.removeObservers(this)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener { v, insets -> insets }
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The renderer has to bind its views before success handling and the state observer can
        // render anything.
        renderer.initialiseViews(view)

        renderer.doOnSuccess { alert ->
            requireView().findViewById<Button>(R.id.actionButton).text = getString(alert.actionMessage)

            // MISSING uses the message as is and rechecks the button. Other types format the
            // message with the document name's string, or with null when there is no name.
            if (alert.documentAlertType == DocumentAlertType.MISSING) {
                requireView().findViewById<TextView>(R.id.messageTextView).text = getString(alert.message)
                updateActionVisibility()
            } else {
                requireView().findViewById<TextView>(R.id.messageTextView).text = getString(alert.message, alert.documentName?.let { getString(it) })
            }
        }

        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer {
            when (it.documentAlertType) {
                DocumentAlertType.REPLACEMENT -> {
                    // The arguments bundle is built only when a beneficiary is present; otherwise
                    // navigation goes ahead with a null bundle.
                    Navigation.findNavController(view)
                            .navigate(R.id.next_report_missing_documents, it.missingDocumentBeneficiary?.let { beneficiary ->
                                val missingDocumentData = it.missingDocumentData
                                MissingDocumentsActivityArgs(missingDocumentData, missingDocumentBeneficiary = beneficiary).toBundle()
                            })
                    activity?.finish()
                }
                DocumentAlertType.MISSING -> {
                    // When replacement is not valid, no navigation happens, but the activity still
                    // finishes, so the alert simply closes.
                    if (viewModel.validForReplacement()) {
                        Navigation.findNavController(view)
                                .navigate(R.id.next_replace_documents, it.missingDocumentBeneficiary?.let { beneficiary ->
                                    CreateAppointmentActivityArgs(it.missingDocumentSummary, beneficiary, Sector.CIVIL_AFFAIRS, false).toBundle()
                                })
                    }
                    activity?.finish()
                }
            }
        })

        viewModel.liveData.observe(viewLifecycleOwner, Observer { viewState: ViewState<MissingDocumentsAlertViewModel.AlertObject> ->
            viewState.render(renderer)
        })

        // The result of goNext comes back through the goNextLiveData observer registered above.
        requireView().findViewById<Button>(R.id.actionButton).setOnClickListener { viewModel.goNext() }
    }

    /**
     * Makes the layout's toolbar the action bar with an empty title. Its close icon sends a back
     * press to the host activity.
     */
    fun setupToolbar() {
        getNonNullActivity(this).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        getNonNullActivity(this).supportActionBar?.title = ""
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_white)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { getNonNullActivity(this).onBackPressed() }
    }
}
