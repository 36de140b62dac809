/*
 * Shows the rental contracts list screen and routes the user onward. The view model comes from a
 * Kodein-provided factory, and an injected renderer turns each state into views. onViewCreated
 * sets up the list, toolbar and renderer callbacks before subscribing to liveData, so a state that
 * arrives already has its handlers. onResume calls load each time the screen returns, and the
 * retry action calls it again. A tapped row goes to viewModel.onSelected, and each value on
 * nextActionLiveData then sends the user to either the review or the details destination.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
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
import com.zalvotor.android.individual.my_services.createRentalContractsListModule
import com.zalvotor.android.individual.my_services.rental_contracts.ReviewEjarContractActivityArgs
import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsFragmentArgs
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_contracts_list.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class EjarContractsListFragment : BaseFragment() {
    override fun getLayoutRes(): Int = R.layout.fragment_contracts_list
    override fun createModule(): Kodein.Module = createRentalContractsListModule(this)
    /**
     * The view model is lazy so that `direct` is only resolved on first use.
     * ViewModelProviders.of(this) scopes it to this fragment, so the same instance is kept across
     * configuration changes.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(EjarContractsListViewModel::class.java)
    }
    /**
     * Kodein's `by instance()` delegate resolves the renderer on first access.
     */
    val renderer: StateRenderer<List<Item2>> by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the more-info item would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_more_info, menu)
    }

    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        viewModel.nextActionLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.more_info) {
            val moreInformation = MoreInformation(
                title = getString(R.string.more_information),
                lookupCode = TextLookUpCodes.EJAR_HOME_TEXT,
                individualService = IndividualService.EJAR_PROCESS
            )
            val arguments = MoreInformationFragmentArgs(moreInformation).toBundle()
            // If the view is already gone, navigation is skipped, but the item still counts as
            // handled.
            view?.also { Navigation.findNavController(it).navigate(R.id.next_more_info, arguments) }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Calling load here, rather than once, refreshes the list after returning from the
        // details, review or more-info screens.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Setting a listener replaces the root view's own inset handling, so it applies no
        // system-window padding and the insets pass on unchanged.
        view.setOnApplyWindowInsetsListener(WindowInsetsPassThroughListener)
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SectionItemDecoration(recyclerView.context))
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, listOf(0)))
        setupToolbar()
        viewModel.initialise()
        renderer.initialiseViews(view)
        // The success callback builds a new adapter for each data list, with row taps forwarded to
        // the view model. The empty callback fills the shared no-content view. The error callback
        // shows a full-screen message whose retry calls load again.
        renderer.doOnSuccess { data ->
            recyclerView.adapter =
                ItemAdapter2(data) { viewModel.onSelected(it) }
        }.doOnEmpty {
            // Each lookup uses `?.`, so a placeholder layout that lacks one of these ids is
            // skipped instead of crashing.
            noContentView.findViewById<ImageView>(R.id.noContentImageView)?.setImageResource(R.drawable.ic_rental_contracts_place_holder)
            noContentView.findViewById<TextView>(R.id.noContentTitleTextView)?.setText(R.string.ejar_contracts_empty_state_title)
            noContentView.findViewById<TextView>(R.id.noContentMessageTextView)?.setText(R.string.ejar_contracts_empty_state_subtitle)
        }.doOnError { title, message, drawableId ->
            view.setupFullScreenErrorMessageWithRetry(
                title = title.text(requireContext()),
                message = message.text(requireContext()),
                code = drawableId,
                retry = { viewModel.load() }
            )
        }
        viewModel.liveData.observe(viewLifecycleOwner, Observer { it.render(renderer) })
        viewModel.nextActionLiveData.observe(viewLifecycleOwner, Observer {
            // Review opens only when both flags are true. For example, canAcceptOrRejectContract
            // true with canProcessEjarContract false opens details.
            if (it.canAcceptOrRejectContract && it.canProcessEjarContract)
                navigateToReview(it.contractId)
            else
                navigateToDetails(it.contractId)
        })
    }

    fun setupToolbar() {
        // Installing the toolbar as the support action bar lets the title and up arrow set below
        // apply to it.
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = getString(R.string.rental_contracts)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns the insets untouched. It exists only to override the view's default inset handling.
     */
    private object WindowInsetsPassThroughListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View?, insets: WindowInsets?): WindowInsets? = insets
    }

    /**
     * requireView throws if the view is gone. The calls come from an observer tied to
     * viewLifecycleOwner, which stops delivering once the view is destroyed.
     */
    fun navigateToReview(contractId: String) {
        Navigation.findNavController(requireView())
            .navigate(R.id.next_review, ReviewEjarContractActivityArgs(contractId).toBundle())
    }

    fun navigateToDetails(contractId: String) {
        Navigation.findNavController(requireView())
            .navigate(R.id.next_details, EjarContractDetailsFragmentArgs(contractId).toBundle())
    }
}
