/*
 * A searchable picker screen reads a title and a type from its navigation arguments, asks the view
 * model to load items of that type, and shows each loaded state through a StateRenderer bound in
 * the fragment's own Kodein module. On success it builds the list adapter once and afterwards only
 * swaps in new items. On error it shows a full-screen message with retry and hides the search
 * action. Search text goes to the view model's filter. Tapping an item stores its id as the
 * selection and navigates up. The renderer callbacks are registered before the live data is
 * observed, so each rendered state finds them in place.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector.picker

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.SearchableItem
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.lookup.adapter.SearchableItemAdapter
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.SearchableFragment
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SectorPickerFragment : SearchableFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_search

    override fun getMenuRes(): Int = R.menu.menu_search

    override fun getSearchHintRes(): Int = R.string.search

    /**
     * Created lazily through the Kodein-provided factory and scoped to this fragment; the first
     * access happens in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(SectorPickerViewModel::class.java)
    }

    val renderer by instance<StateRenderer<List<SearchableItem>>>()

    private val args by navArgs<SectorPickerFragmentArgs>()

    /**
     * A provider binding builds a new StateRenderer, tied to the current activity, each time one
     * is retrieved.
     */
    override fun createModule() = Kodein.Module("PlaceModule") {
        bind<StateRenderer<List<SearchableItem>>>() with provider {
            StateRenderer<List<SearchableItem>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    private lateinit var adapter: SearchableItemAdapter

    /**
     * True while the error screen is shown; onCreateOptionsMenu reads it to hide search, and the
     * next success clears it.
     */
    private var hasError: Boolean = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_search).isVisible = !hasError
    }

    override fun onQueryChange(newText: String) {
        viewModel.filter(newText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.requestApplyInsets()
        // Pads the list by the bottom system inset so the last row is not hidden, then passes on
        // insets with the bottom set to zero.
        view.onWindowInsets {
            requireView().findViewById<RecyclerView>(R.id.contentView)
                .apply {
                    setPadding(0, 0, 0, it.systemWindowInsetBottom)
                }
                .apply {
                    scrollY = it.systemWindowInsetBottom
                }
            newSystemWindowInsets(
                left = it.systemWindowInsetLeft,
                top = it.systemWindowInsetTop,
                right = it.systemWindowInsetRight,
                bottom = 0
            )
        }

        super.onViewCreated(view, savedInstanceState)

        setupToolbar(args.title)

        // Assigned before load() so that call already has this screen's type in place.
        viewModel.type = args.type
        viewModel.load()

        renderer.initialiseViews(view)

        renderer.doOnSuccess {

            // Coming back from an error, clears the flag and rebuilds the menu so search becomes
            // visible again.
            if (hasError) {
                hasError = false
                activity?.invalidateOptionsMenu()
            }

            // A null adapter means this is the first success, so the layout manager and the
            // lateinit adapter are created here. Later successes, for example after a filter or a
            // retry, take the else branch and reuse that adapter.
            if (requireView().findViewById<RecyclerView>(R.id.contentView).adapter == null) {
                requireView().findViewById<RecyclerView>(R.id.contentView).layoutManager =
                    LinearLayoutManager(context)
                // The click records the chosen id in the view model before leaving, so the
                // selection is stored when the previous destination resumes.
                adapter = SearchableItemAdapter(it, clickListener = {
                    viewModel.setSelection(it.id)
                    Navigation.findNavController(requireView()).navigateUp()
                })
                requireView().findViewById<RecyclerView>(R.id.contentView).adapter = adapter
            } else {
                adapter.updateItems(it)
            }
        }

        // Setting the flag and invalidating the menu makes onCreateOptionsMenu hide search; retry
        // runs load() again.
        renderer.doOnError { title, message, imageRes ->
            hasError = true
            activity?.invalidateOptionsMenu()
            view.setupFullScreenErrorMessageWithRetry(
                title = title.text(requireContext()),
                message = message.text(requireContext()),
                code = imageRes,
                retry = viewModel::load
            )
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each state
        // renders itself through the renderer.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })

    }

    /**
     * Installs the layout's toolbar as the action bar, with a close icon that acts as a back press
     * and the given title.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(requireView().findViewById(R.id.toolbar))
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_white)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            getNonNullActivity().onBackPressed()
        }
        getNonNullActivity().supportActionBar?.title = title
    }
}
