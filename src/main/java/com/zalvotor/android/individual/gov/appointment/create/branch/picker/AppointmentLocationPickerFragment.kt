/*
 * Shows a searchable list of appointment regions, cities or branches, with the kind picked by the
 * navigation argument `appointmentLocationPicker`. A Kodein module binds a loader, an updater and
 * a fragment-scoped view model that all match that kind. The view model's
 * `appointmentLocationLiveData` is rendered through a `StateRenderer` into a list, an empty state
 * or an error state, and `hasError` tracks which one so the search menu item can be shown or
 * hidden. Tapping an item goes to `viewModel.onItemSelected`, and any emission on `returnLiveData`
 * pops this screen off the back stack.
 */
package com.zalvotor.android.individual.gov.appointment.create.branch.picker

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.AppointmentBranchSummary
import com.zalvotor.android.data.model.AppointmentCity
import com.zalvotor.android.data.model.AppointmentLocation
import com.zalvotor.android.data.model.AppointmentRegion
import com.zalvotor.android.data.model.SearchableItem
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase.GetBranches
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase.GetCities
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase.GetRegions
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase.UpdateBranch
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase.UpdateCity
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase.UpdateRegion
import com.zalvotor.android.individual.gov.appointment.create.branch.picker.usecase.UpdateRepository
import com.zalvotor.android.individual.lookup.adapter.SearchableItemAdapter
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.SearchableFragment
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_search.*
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class AppointmentLocationPickerFragment : SearchableFragment() {

    /**
     * Resolved from the binding in `createModule`, which goes through `ViewModelProviders`, so the
     * same view model instance survives configuration changes of this fragment.
     */
    private val viewModel: AppointmentLocationPickerViewModel by instance()
    val renderer: StateRenderer<List<SearchableItem>> by instance()
    /**
     * `appointmentLocationPicker` is read by the module bindings, the title and the empty-state
     * texts, so one fragment instance always works with a single location kind.
     */
    private val args: AppointmentLocationPickerFragmentArgs by navArgs()

    private lateinit var adapter: SearchableItemAdapter
    /**
     * Set to true by the empty and error callbacks and to false on success; `onCreateOptionsMenu`
     * reads it to hide the search action.
     */
    private var hasError: Boolean = false

    /**
     * Every binding depends on the navigation arguments, so `args` must be readable when this
     * module is built.
     */
    override fun createModule(): Kodein.Module = Kodein.Module("AppointmentPickerModule") {
        bind<StateRenderer<List<SearchableItem>>>() with provider {
            StateRenderer<List<SearchableItem>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The use case is wrapped so that an expired token is refreshed before loading
        bind<AsyncUseCase<Unit, List<AppointmentLocation>>>() with provider {
            // All three loaders are bound under the same `AsyncUseCase<Unit,
            // List<AppointmentLocation>>` type, so whatever consumes this binding gets whichever
            // loader matches the picker kind.
            RefreshTokenUseCase(
                when (args.appointmentLocationPicker) {
                    AppointmentLocationPicker.REGION -> GetRegions(instance())
                    AppointmentLocationPicker.CITY -> GetCities(instance())
                    AppointmentLocationPicker.BRANCH -> GetBranches(instance())
                },
                instance(),
                instance(),
                instance()
            )
        }

        // Only the `UpdateRepository` whose type parameter matches the current kind is registered,
        // so a request for one of the other two types has no binding in this module.
        when (args.appointmentLocationPicker) {
            AppointmentLocationPicker.REGION -> bind<UpdateRepository<AppointmentRegion>>() with provider {
                UpdateRegion(instance())
            }
            AppointmentLocationPicker.CITY -> bind<UpdateRepository<AppointmentCity>>() with provider {
                UpdateCity(instance())
            }
            AppointmentLocationPicker.BRANCH -> bind<UpdateRepository<AppointmentBranchSummary>>() with provider {
                UpdateBranch(instance())
            }
        }

        // `ViewModelProviders.of` hands back the view model already stored for this fragment if
        // one exists; the factory is only used to create the first one.
        bind<AppointmentLocationPickerViewModel>() with provider {
            ViewModelProviders.of(
                this@AppointmentLocationPickerFragment,
                AppointmentLocationPickerViewModelFactory(
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            )[AppointmentLocationPickerViewModel::class.java]
        }
    }

    /**
     * The string resource is looked up again on each access; for example, the CITY kind yields
     * `R.string.select_city`.
     */
    val title: String
        get() = getString(
            when (args.appointmentLocationPicker) {
                AppointmentLocationPicker.REGION -> R.string.select_region
                AppointmentLocationPicker.CITY -> R.string.select_city
                AppointmentLocationPicker.BRANCH -> R.string.select_branch
            }
        )

    /**
     * Runs again after each `invalidateOptionsMenu` call, so the search item is hidden while the
     * empty or error state is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_search).isVisible = !hasError
    }

    /**
     * Each change to the query text is sent to the view model, and the filtered result arrives
     * back through `appointmentLocationLiveData`.
     */
    override fun onQueryChange(newText: String) {
        viewModel.filter(newText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // With a bottom inset of 48 px, the list gets 48 px of bottom padding and `scrollY` 48.
        // The inset returned keeps left, top and right but has a bottom of 0, so the bottom inset
        // is not applied a second time.
        view.onWindowInsets { insets ->
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            contentView.scrollY = insets.systemWindowInsetBottom
            newSystemWindowInsets(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                0
            )
        }

        // The insets listener is installed before the base class sets up its views.
        super.onViewCreated(view, savedInstanceState)

        // The renderer's views must be set up before any state is rendered into them.
        renderer.initialiseViews(view)
        renderer
            .doOnSuccess { items ->
                hasError = false
                activity?.invalidateOptionsMenu()

                // The first successful load creates the layout manager and the adapter. Later
                // loads, such as filtered results, only swap the items, so `adapter` is already
                // set whenever `contentView` has one.
                if (contentView.adapter == null) {
                    contentView.layoutManager = LinearLayoutManager(context)
                    adapter = SearchableItemAdapter(items) { viewModel.onItemSelected(it) }
                    contentView.adapter = adapter
                } else {
                    adapter.updateItems(items)
                }
            }
            .doOnEmpty {
                hasError = true
                activity?.invalidateOptionsMenu()

                // These three views are looked up inside the empty-state layout each time an empty
                // result is rendered.
                with(noContentView) {
                    val noContentImageView =
                        findViewById<ImageView>(R.id.noContentImageView)
                    val noContentTitleTextView =
                        findViewById<TextView>(R.id.noContentTitleTextView)
                    val noContentMessageTextView =
                        findViewById<TextView>(R.id.noContentMessageTextView)

                    // A title and message are chosen per kind; for example, BRANCH shows the
                    // no-branches title and message.
                    val texts = when (args.appointmentLocationPicker) {
                        AppointmentLocationPicker.REGION -> Pair(
                            getString(R.string.no_regions_alert_title),
                            getString(R.string.no_regions_alert_message)
                        )
                        AppointmentLocationPicker.CITY -> Pair(
                            getString(R.string.no_cities_alert_title),
                            getString(R.string.no_cities_alert_message)
                        )
                        AppointmentLocationPicker.BRANCH -> Pair(
                            getString(R.string.no_branches_alert_title),
                            getString(R.string.no_branches_alert_message)
                        )
                        else -> Pair("", "")
                    }

                    noContentTitleTextView.text = texts.first
                    noContentMessageTextView.text = texts.second
                    noContentImageView.setImageResource(R.drawable.ic_warning)
                }
            }
            .doOnError { title, message, icon ->
                hasError = true
                activity?.invalidateOptionsMenu()

                // The full-screen error offers a retry that calls `viewModel.load()`, and its
                // result comes back through the same observer.
                view.setupFullScreenErrorMessageWithRetry(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    icon
                ) { viewModel.load() }
            }

        setupToolbar(title)
        // The observer is tied to the fragment's lifecycle, and each emitted state calls one of
        // the renderer callbacks set up above.
        viewModel.appointmentLocationLiveData.observe(this, Observer {
            it.render(renderer)
        })
        // The emitted value carries no data; any emission closes the picker.
        viewModel.returnLiveData.observe(this, BackNavigationObserver(view))
    }

    /**
     * The close icon replaces the default up arrow, and a tap on it is routed to the activity's
     * back handling.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
        toolbar.setNavigationOnClickListener {
            getNonNullActivity().onBackPressed()
        }
        getNonNullActivity().supportActionBar?.title = title
    }

    override fun getLayoutRes(): Int = R.layout.fragment_search

    override fun getMenuRes(): Int = R.menu.menu_search

    override fun getSearchHintRes(): Int = R.string.search

    /**
     * Keeps the fragment's root view so it can find the `NavController` when the view model asks
     * to go back.
     */
    private class BackNavigationObserver(private val view: View) : Observer<Unit> {
        override fun onChanged(value: Unit) {
            Navigation.findNavController(view).popBackStack()
        }
    }
}
