/*
 * Lists travel records in a RecyclerView under a toolbar with an up arrow. A view model built by
 * the Kodein-provided factory emits states, and each one is rendered through an injected
 * StateRenderer. The renderer's success, empty and error callbacks fill the list, show the
 * empty-state texts, or show a full-screen error whose retry calls load. Row clicks go to the view
 * model, and each value on its next-action stream opens the details screen with that value as the
 * argument. Everything is wired before initialize is called and before either stream is observed.
 */
package com.zalvotor.android.individual.my_services.profile.travel.records.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createTravellingRecordsModule
import com.zalvotor.android.individual.my_services.profile.travel.records.details.TravelRecordDetailsFragmentArgs
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class TravellingRecordsFragment : BaseFragment() {


    /**
     * Resolved only on first access, so the factory is looked up after the DI module exists.
     * Scoping it to this fragment keeps the same instance across view recreation.
     */
    private val viewModelLazy: TravellingRecordsViewModel by lazy {
        ViewModelProviders
            .of(this, direct.instance<ViewModelProvider.Factory>())
            .get(TravellingRecordsViewModel::class.java)
    }
    val renderer: StateRenderer<List<Item2>> by instance()


    override fun createModule(): Kodein.Module = createTravellingRecordsModule(this)

    override fun getLayoutRes(): Int = R.layout.fragment_travelling_records

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The listener hands the insets back unchanged, which replaces the view's own
        // onApplyWindowInsets handling.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener { _, insets ->
            insets
        }
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // setupToolbar and the later lookups use requireView, which works here because the view
        // already exists when onViewCreated runs.
        setupToolbar()
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager =
                LinearLayoutManager(
                    this@TravellingRecordsFragment.context
                )
        }
        // Views must be initialised before any state is rendered, so this runs before initialize
        // and the observers.
        renderer.initialiseViews(view)
        renderer
            .doOnSuccess {
                with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
                    // A new adapter is set on every success state, replacing the previous rows.
                    adapter = ItemAdapter2(
                        it
                    ) { position ->
                        if (position != -1) {
                            // Positions of -1 (RecyclerView.NO_POSITION) are dropped, so only real
                            // rows reach the view model.
                            viewModel.onRecordSelected(
                                position
                            )
                        }
                    }
                }
            }
            .doOnEmpty {
                with(requireView().findViewById<View>(R.id.noContentView)) {
                    // The image is looked up inside noContentView, while the two texts below are
                    // looked up from the root view. The safe calls skip any view that is not in
                    // the layout.
                    findViewById<ImageView>(R.id.noContentImageView)?.apply {
                        setImageResource(R.drawable.ic_empty_travel_records)
                    }
                }
                view.findViewById<TextView>(R.id.noContentTitleTextView)?.apply {
                    text = getText(
                        R.string.travel_records_empty_state_title
                    )
                }
                view.findViewById<TextView>(R.id.noContentMessageTextView)?.apply {
                    text = getString(
                        R.string.travel_records_empty_state_subtitle
                    )
                }
            }
            .doOnError { title, message, image ->
                view.setupFullScreenErrorMessageWithRetry(
                    title.text(
                        requireContext()
                    ),
                    message.text(
                        requireContext()
                    ),
                    image
                ) {
                    // Retry calls load rather than initialize. Any new state reaches the screen
                    // through the same watch observer.
                    viewModel.load()
                }
            }
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            // Decorations draw in the order they are added, so the section decoration is drawn
            // before the divider.
            addItemDecoration(
                SectionItemDecoration(
                    context
                )
            )
        }
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    listOf(
                        0,
                        1
                    )
                )
            )
        }
        // Called after the renderer and decorations are set up, so any state emitted afterwards
        // finds the views ready.
        viewModel.initialize()
        // viewLifecycleOwner stops delivery when the view is destroyed, so the renderer never
        // touches a stale view.
        viewModel.watch()
            .observe(
                viewLifecycleOwner,
                Observer { state ->
                    state.render(
                        renderer
                    )
                }
            )
        viewModel.watchNextAction()
            .observe(
                viewLifecycleOwner,
                Observer {
                    // The value emitted by watchNextAction becomes the only argument of the
                    // details screen, packed by TravelRecordDetailsFragmentArgs into a Bundle.
                    Navigation.findNavController(view)
                        .navigate(
                            R.id.next_fragment_travelling_record_details,
                            TravelRecordDetailsFragmentArgs(
                                it
                            ).toBundle()
                        )
                }
            )
    }

    fun setupToolbar() {
        // The toolbar must become the support action bar before its title and up arrow can be set
        // through supportActionBar.
        getNonNullActivity().setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = getString(R.string.my_travel_records)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Getter over viewModelLazy, so every use shares the single lazily created instance.
     */
    private val viewModel: TravellingRecordsViewModel
        get() = viewModelLazy
}
