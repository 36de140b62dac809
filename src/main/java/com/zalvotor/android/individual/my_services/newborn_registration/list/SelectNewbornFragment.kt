/*
 * Lets the user pick a newborn from a loaded list and then moves on to the registration details
 * step. Once the view exists, the fragment sets up insets, the toolbar, the renderer and the
 * buttons, then starts the view model and observes its three LiveData streams. List state is drawn
 * through the StateRenderer, the selection flag enables the select button, and the go-next event
 * navigates with the chosen case id. CurrentStepContainer supplies the toolbar title and is
 * advanced after each forward navigation.
 */
package com.zalvotor.android.individual.my_services.newborn_registration.list

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.my_services.newborn_registration.createSelectNewbornModule
import com.zalvotor.android.individual.my_services.newborn_registration.details.RegisterNewBornDetailsFragmentArgs
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.layout_select_new_born.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SelectNewbornFragment : BackDropFragment() {

    /**
     * Both fields are resolved lazily through Kodein, so they are usable only after the fragment's
     * injection module is in place.
     */
    private val currentStepContainer: CurrentStepContainer by instance()
    private val renderer: StateRenderer<List<Item2>> by instance()
    /**
     * Lazy, so the view model is first obtained on first use and is then reused through the
     * fragment's ViewModelProvider scope.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
                .get(SelectNewbornViewModel::class.java)
    }

    override fun createModule(): Kodein.Module = createSelectNewbornModule()

    override fun getContentLayout(): Int = R.layout.layout_select_new_born

    private fun bindRenderer(view: View) {
        renderer.initialiseViews(view)
        // Hiding the button while loading stops a selection from being submitted against a list
        // that is still being fetched.
        renderer.doOnLoading {
            selectNewbornButton.visibility = View.GONE
        }.doOnSuccess {
            selectNewbornButton.visibility = View.VISIBLE
            // The adapter is built on the first success only; later successes update it in place,
            // and row clicks keep calling setChecked with the row position.
            if (recyclerView.adapter == null)
                recyclerView.adapter = ItemAdapter2(it) { position -> viewModel.setChecked(position) }
            else
                (recyclerView.adapter as ItemAdapter2).update(it)
        }.doOnError { title, message, errorIcon ->
            selectNewbornButton.visibility = View.GONE
            // The step title is cleared so the full-screen error does not sit under a stale
            // toolbar title.
            getNonNullActivity().supportActionBar?.title = ""
            handleError()
            // The retry action calls load again, which sends fresh loading, success or error
            // states back through this renderer.
            setupFullScreenErrorMessage(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    errorIcon
            ) { viewModel.load() }
        }
    }

    private fun setupViews(view: View) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The container calls back with the current step title, which is then used to set up the
        // toolbar.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }
        bindRenderer(view)
        setupButtons()
    }

    private fun observeViewModel() {
        // Runs each time the view is created, before any observer is attached.
        viewModel.initialize()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { state -> state.render(renderer) })
        viewModel.isSelectedLiveData.observe(viewLifecycleOwner, Observer { selectNewbornButton.isEnabled = it })
        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer { newbornRegistrationSummary ->
            view?.let {
                // The second argument is true only when more than one newborn is listed. For
                // example, 3 items give true, 1 item gives false, and no adapter gives -1, which
                // is false.
                val position = recyclerView.adapter?.itemCount ?: -1
                val directions = RegisterNewBornDetailsFragmentArgs(newbornRegistrationSummary.newbornRegistrationCaseId, position > 1).toBundle()
                Navigation.findNavController(it).navigate(R.id.next, directions)
                // The step indicator moves forward only after the navigate call has been made.
                currentStepContainer.showNext()
            }
        })
    }

    /**
     * Returns the insets untouched, which replaces the view's default inset handling.
     */
    private object WindowInsetsPassthrough : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }

    private fun setupWindowInsets(view: View) {
        // Requests an inset pass so the passthrough listener takes effect.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(WindowInsetsPassthrough)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the superclass sets up its own view.
        setupWindowInsets(view)
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        observeViewModel()
    }

    private fun setupButtons() {
        // Opens a shared more-information screen keyed to the newborn registration service.
        readMoreInformationTextView.setText(getString(R.string.read_more_about_services))
        readMoreInformationTextView.setOnClickListener {
            val navController = Navigation.findNavController(it)
            val message = getString(R.string.more_information)
            navController.navigate(R.id.next_more_info, MoreInformationFragmentArgs(
                MoreInformation(
                    message,
                    TextLookUpCodes.TEXT,
                    IndividualService.NEW_BORN_REGISTRATION
                )
            ).toBundle())
        }
        // The click is only forwarded here; the screen navigates only when goNextLiveData emits.
        selectNewbornButton.setOnClickListener { viewModel.onSelectNewBornClick() }
    }

    private fun setupToolbar(title : String) {
        val activity = getNonNullActivity()
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.title = title
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Replaces the default up arrow with a close icon.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Only calls the superclass; no extra teardown happens here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
