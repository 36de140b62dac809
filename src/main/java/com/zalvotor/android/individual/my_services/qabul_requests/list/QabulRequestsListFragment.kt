/*
 * Screen that lists qabul requests and sends a tapped request to either a review or a details
 * destination. The list is reloaded on every resume. Each state that liveData posts is drawn by
 * the injected StateRenderer: on success it builds the adapter, on empty it fills the empty view,
 * and on error it shows a full-screen error whose retry calls load again. A tapped row passes only
 * its position to the view model. Each QabulRequestObject posted to nextActionLiveData then picks
 * the destination. The toolbar menu adds a more-information entry.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.QabulRequest
import com.zalvotor.android.data.model.QabulRequestStatus
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.my_services.createQabulRequestsListModule
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.QabulRequestReviewFragmentArgs
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.direct
import org.kodein.di.generic.instance

class QabulRequestsListFragment : BaseFragment() {

    /**
     * Created on first access and scoped to this fragment, so later accesses get the same
     * instance. The factory is taken from the Kodein container.
     */
    private val viewModel: QabulRequestsListViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(QabulRequestsListViewModel::class.java)
    }
    /**
     * Resolved lazily from the container that createModule builds.
     */
    private val renderer by instance<StateRenderer<List<Item2>>>()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_qabul_requests_list
    }

    override fun createModule() = createQabulRequestsListModule(

        this
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_more_info, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.more_info) {
            val information = MoreInformation(
                getString(R.string.more_information),
                TextLookUpCodes.QABUL_HOME_TEXT,
                IndividualService.QABUL_PROCESS
            )
            val bundle = MoreInformationFragmentArgs(information).toBundle()
            // Navigation is skipped when the fragment has no view, but the item is still reported
            // as handled.
            view?.run {
                Navigation.findNavController(this)
                    .navigate(R.id.next_more_info, bundle)
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        viewModel.nextActionLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one, so the list is fetched again after coming
        // back from review or details.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(WindowInsetsListener)
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@QabulRequestsListFragment.context)
            // The RecyclerView is inflated again with each new view, so both decorations are added
            // once per view creation.
            addItemDecoration(SectionItemDecoration(requireView().findViewById<RecyclerView>(R.id.recyclerView).context))
            addItemDecoration(
                DividerItemDecoration(
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).context,
                    listOf(0)
                )
            )
        }

        setupToolbar()
        viewModel.initialise()

        // The views are bound and the callbacks are registered before liveData is observed, so
        // every delivered state finds its handlers in place.
        renderer.initialiseViews(view)
        // On success a new adapter replaces the old one each time.
        renderer
            .doOnSuccess { items ->
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    ItemAdapter2(items) { position: Int ->
                        viewModel.onSelected(position)
                    }
            }
            .doOnEmpty {
                // The safe calls skip any child that the no-content layout lacks. The image, title
                // and message are set again on every empty render.
                requireView().findViewById<View>(R.id.noContentView)
                    .findViewById<ImageView>(R.id.noContentImageView)
                    ?.setImageResource(R.drawable.ic_empty_qabul_requests)
                requireView().findViewById<View>(R.id.noContentView)
                    .findViewById<TextView>(R.id.noContentTitleTextView)
                    ?.setText(R.string.qabul_requests_empty_state_title)
                requireView().findViewById<View>(R.id.noContentView)
                    .findViewById<TextView>(R.id.noContentMessageTextView)
                    ?.setText(R.string.qabul_requests_empty_state_subtitle)
            }
            .doOnError { title: Resource, message: Resource, retryAction: Int ->
                setupFullScreenErrorMessageWithRetry(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    retryAction
                ) { viewModel.load() }
            }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even though the fragment may live on.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })

        viewModel.nextActionLiveData.observe(viewLifecycleOwner, Observer {
            // Only a request that can be processed and is still PENDING opens review. A
            // processable request that is no longer pending, or a pending one with
            // canProcessQabulRequest false, opens details.
            if (it.canProcessQabulRequest && it.qabulRequest.requestStatus == QabulRequestStatus.PENDING) {
                navigateToReview(it.qabulRequest)
            } else {
                navigateToDetails(it.qabulRequest)
            }
        })
    }

    /**
     * Returns the insets untouched instead of calling the view's own inset handling, so this view
     * adds no inset padding itself.
     */
    private object WindowInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }

    /**
     * Both navigation paths send the same argument type holding only the requestId; they differ
     * only in the action, next_details or next_review.
     */
    fun navigateToDetails(qabulRequest: QabulRequest) {
        Navigation.findNavController(requireView())
            .navigate(
                R.id.next_details, QabulRequestReviewFragmentArgs(
                    requestId = qabulRequest.requestId
                ).toBundle()
            )
    }

    fun navigateToReview(qabulRequest: QabulRequest) {
        Navigation.findNavController(requireView())
            .navigate(
                R.id.next_review, QabulRequestReviewFragmentArgs(
                    requestId = qabulRequest.requestId
                ).toBundle()
            )
    }

    fun setupToolbar() {
        // Replaces the activity's action bar with this layout's toolbar on every view creation,
        // then sets its title and shows the up arrow.
        getNonNullActivity().setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = getString(R.string.qabul_requests)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
