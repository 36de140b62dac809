/*
 * Shows the newborn registration details in a list and submits the registration from a button. A
 * view model from a Kodein-provided factory feeds two state renderers. One turns the item list
 * state into a RecyclerView adapter. The other handles the submission transaction, moving to the
 * success screen on success or showing a full-screen error whose action resubmits. onViewCreated
 * calls initViews, which binds both renderers to the view, before observeLiveData, so the
 * renderers are ready before any state can reach them.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.my_services.newborn_registration.createRegisterNewBornDetailsModule
import com.zalvotor.android.individual.my_services.newborn_registration.success.RegisterNewBornSuccessFragmentArgs
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_register_new_born_details.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class RegisterNewBornDetailsFragment : BackDropFragment() {

    override fun getContentLayout() = R.layout.fragment_register_new_born_details

    override fun createModule(): Kodein.Module {
        return createRegisterNewBornDetailsModule()
    }

    /**
     * ViewModelProviders keeps one instance per fragment across configuration changes, so
     * recreating the view reuses the loaded state instead of starting over.
     */
    private val viewModel: RegisterNewBornDetailsViewModel by lazy {
        ViewModelProviders
            .of(this, this.direct.instance<ViewModelProvider.Factory>())
            .get(RegisterNewBornDetailsViewModel::class.java)
    }

    private val renderer: StateRenderer<List<Item2>> by instance()
    private val registerRenderer: StateRenderer<NewbornRegistrationTransaction> by instance()
    private val currentStepContainer: CurrentStepContainer by instance()

    private fun setupRenderers(view: View) {
        renderer.initialiseViews(view)
        registerRenderer.initialiseViews(view)

        // Each successful emission replaces the whole adapter rather than updating the existing
        // one.
        renderer.doOnSuccess { items ->
            recyclerView.adapter = ItemAdapter2(items)
        }
            .doOnError { title, message, image ->
                setupFullScreenErrorMessageWithRetry(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    image
                ) {
                    // Retrying a failed list load asks the view model to load again.
                    viewModel.load()
                }
            }

        // hasPendingChilds is read from the view model at the moment the transaction succeeds and
        // passed on to the success screen together with the transaction.
        registerRenderer.doOnSuccess { transaction ->
            Navigation.findNavController(view).navigate(
                R.id.next_success,
                RegisterNewBornSuccessFragmentArgs(transaction, viewModel.hasPendingChilds)
                    .toBundle()
            )
        }
            .doOnError { title, message, image ->
                handleError()
                setupFullScreenErrorMessage(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    image
                ) {
                    // The error action resubmits, exactly as a press of the register button does.
                    viewModel.onRegisterNewbornClick()
                }
            }

    }

    private fun initViews(view: View) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            SectionItemDecoration(
                recyclerView.context,
                1
            )
        )
        // The step container is given setupToolbar as a callback that receives the step title to
        // show.
        currentStepContainer.initialize(view, ::setupToolbar)

        setupRenderers(view)
        setupButtons()

    }

    private fun observeLiveData() {
        // Observing with viewLifecycleOwner detaches the observers when the view is destroyed. If
        // the view is recreated while the fragment stays alive, the old observers are gone and no
        // duplicates pile up.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
        viewModel.transactionLiveData.observe(viewLifecycleOwner, Observer {
            it.render(registerRenderer)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are requested again and the listener hands them back unchanged, before the base
        // class sets up its own views.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener { _, insets ->
            insets
        }
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        observeLiveData()
    }

    private fun setupButtons() {
        registerNewbornButton.setOnClickListener {
            viewModel.onRegisterNewbornClick()
        }
    }

    private fun setupToolbar(stepTitle: String) {
        // The fragment's toolbar becomes the activity's action bar, titled with the current step.
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = stepTitle
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The close icon is set last so that it replaces the up indicator that enabling home-as-up
        // installs.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }


}
