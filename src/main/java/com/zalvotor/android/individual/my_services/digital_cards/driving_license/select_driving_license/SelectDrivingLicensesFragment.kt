/*
 * Shows the driving-licence cards passed in through navigation arguments, lets the user pick one,
 * and opens the review screen for the chosen card. A per-fragment Kodein module builds the view
 * model from the argument list, plus a step container and a state renderer. During onViewCreated,
 * render states from the view model go through the renderer, which fills the list or shows a
 * full-screen error. Taps on the list and the next button are passed back to the view model, which
 * drives navigation through goNextLiveData. The renderer's success and error handlers are attached
 * before its state observer is registered.
 */
package com.zalvotor.android.individual.my_services.digital_cards.driving_license.select_driving_license

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.DigitalDrivingLicenseCard
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.applyInsets
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.my_services.digital_cards.driving_license.review.ReviewDigitalDrivingLicenseFragmentArgs
import com.zalvotor.android.individual.navArgs
import com.zalvotor.android.individual.setupToolbar
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_select_driving_licenses.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SelectDrivingLicensesFragment : BackDropFragment() {

    val renderer: StateRenderer<List<Item2>> by instance()
    /**
     * The view model is scoped to this fragment and built by the factory from the Kodein
     * container.
     */
    private val viewModel: SelectDrivingLicenseViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(SelectDrivingLicenseViewModel::class.java)
    }

    private val currentStepContainer: CurrentStepContainer by instance()

    /**
     * navArgs is read lazily, so the arguments are only unpacked when the view model provider
     * first runs.
     */
    override fun createModule() = Kodein.Module(name = "SelectDrivingLicensesModules") {
        val lazyArgs = navArgs<SelectDrivingLicensesFragmentArgs>(arguments)

        // The view model binding is tagged with its class's simple name
        bind<SelectDrivingLicenseViewModel>(tag = SelectDrivingLicenseViewModel::class.java.simpleName) with provider {
            SelectDrivingLicenseViewModel(
                lazyArgs.value.selectDrivingLicenseViewObject.list,
                instance(),
                instance(),
                instance()
            )
        }

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), this@SelectDrivingLicensesFragment)
        }

        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                nonNullActivity,
                instance(),
                1,
                false,
                2131297023,
                0,
                0,
                false,
                R.drawable.individual_anim_loading_primary
            )
        }
    }

    /**
     * Clears the step container and any error display, so a re-created view does not start with a
     * leftover step or error.
     */
    private fun resetState() {
        currentStepContainer.reset()
        resetError()
    }

    /**
     * Goes back by popping this fragment off the navigation back stack.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return false
    }

    override fun getContentLayout(): Int =
        R.layout.fragment_select_driving_licenses

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets(contentView)
        super.onViewCreated(view, savedInstanceState)

        resetState()

        currentStepContainer.initialize(view) { toolbar ->
            setupToolbar(toolbar, this@SelectDrivingLicensesFragment.toolbar)
        }

        // The layout manager is set here, before any adapter is attached in the success handler.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        viewModel.initialize()

        // Each card emitted advances the step indicator, then opens the review screen with that
        // card as its argument.
        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer<DigitalDrivingLicenseCard> {
            currentStepContainer.showNext()
            Navigation.findNavController(view).navigate(
                com.zalvotor.android.individual.R.id.nextReviewDrivingLicense,
                ReviewDigitalDrivingLicenseFragmentArgs(digitalDrivingLicenseCard = it).toBundle()
            )

        })

        renderer.initialiseViews(view)

        // Only the first successful render creates the adapter and binds the tap callback; later
        // ones reuse it through updateAll. For example, two successive successes leave one adapter
        // whose items are those of the second.
        renderer.doOnSuccess { items ->
            if (recyclerView.adapter == null) {
                recyclerView.adapter = ItemAdapter2(items) { item ->
                    viewModel.onDrivingLicenseSelected(item)
                }
            } else {
                (recyclerView.adapter as ItemAdapter2).updateAll(items)
            }
        }.doOnError { _, _, errorCode ->
            handleError()
            view.setupFullScreenErrorMessageWithRetry(
                getString(R.string.cannot_proceed),
                getString(R.string.digital_card_document_expired_message),
                errorCode,
                {}
            )
        }

        // Each emitted state renders itself through the renderer, which calls the handlers
        // attached above.
        viewModel.showDrivingLicenseLiveData.observe(viewLifecycleOwner, Observer { it.render(renderer) })


        // The button's enabled state follows the view model's flag on every emission.
        viewModel.canGoNextLiveData.observe(viewLifecycleOwner, Observer<Boolean> {
            goNextButton.isEnabled = it
        })

        // A click only notifies the view model; the screen changes only when goNextLiveData emits.
        goNextButton.setOnClickListener {
            viewModel.goNext()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
