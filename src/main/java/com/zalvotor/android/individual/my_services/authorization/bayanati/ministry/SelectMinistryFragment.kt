/*
 * Shows a searchable list of ministries and issues a Bayanati authorization for the chosen one,
 * then opens the success screen with the resulting transaction. The Kodein module supplies the
 * view model, two StateRenderers and the use case that creates the transaction. In onViewCreated
 * the fragment wires renderer callbacks and then observes three LiveData streams from the view
 * model: the list state, whether the proceed button is enabled, and the creation state. Typing in
 * the search box forwards the query to the view model's filter. The search menu item is hidden
 * while the list is loading or failed and shown again once items arrive.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.ministry

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.CreateBayanatiTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.my_services.authorization.bayanati.ministry.usecase.CreateBayanati
import com.zalvotor.android.individual.my_services.authorization.bayanati.success.BayanatiAuthorizationIssuedFragmentArgs
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.SearchableFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_select_ministry.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SelectMinistryFragment : SearchableFragment() {

    override fun createModule() = Kodein.Module("SelectMinistryModule") {
        bind<SelectMinistryViewModel>(SelectMinistryViewModel::class.java.simpleName) with provider {
            SelectMinistryViewModel(
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        bind<StateRenderer<List<Item2.SelectableInformationWithDetails>>>() with provider {
            StateRenderer<List<Item2.SelectableInformationWithDetails>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        // Creation progress is shown in the bubbleLoadingView with an issuing-authorization
        // message, so the list stays in place while the request runs.
        bind<StateRenderer<CreateBayanatiTransaction>>() with provider {
            StateRenderer<CreateBayanatiTransaction>(
                getNonNullActivity(),
                instance(),
                1,
                false,
                R.id.bubbleLoadingView,
                loadingMessage = R.string.issuing_authorization,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        // CreateBayanati is wrapped twice: first by refreshServiceSessionWith for the BAYANATI
        // service, then by RefreshTokenUseCase with three more injected dependencies, giving a use
        // case that takes a String and yields a CreateBayanatiTransaction.
        bind<AsyncUseCase<String, CreateBayanatiTransaction>>() with provider {
            RefreshTokenUseCase(
                refreshServiceSessionWith(
                    CreateBayanati(instance<IndividualRemote>()),
                    listOf(IndividualService.BAYANATI)
                ),
                instance(),
                instance(),
                instance()
            )
        }
    }

    val renderer: StateRenderer<List<Item2.SelectableInformationWithDetails>> by instance()
    private val createBayanatiTransactionRenderer: StateRenderer<CreateBayanatiTransaction> by instance()

    /**
     * Lazy, so the view model is only looked up on first use. Scoping it to this fragment lets its
     * state outlive a view rebuild.
     */
    private val viewModel: SelectMinistryViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(SelectMinistryViewModel::class.java)
    }

    /**
     * Read by onCreateOptionsMenu and changed only through toggleSearch, which invalidates the
     * menu so the new value is applied.
     */
    private var showsSearch: Boolean = true

    /**
     * The transaction already passed to the success screen, so a redelivered state does not open it again.
     */
    private var shownTransaction: CreateBayanatiTransaction? = null

    override fun getLayoutRes() = R.layout.fragment_select_ministry

    override fun getMenuRes() = R.menu.menu_search

    override fun getSearchHintRes() = R.string.search

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_search).isVisible = showsSearch
    }

    override fun onQueryChange(newText: String) {
        viewModel.filter(newText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Keep the side and top system insets, drop the bottom one
        view.onWindowInsets { insets ->
            newSystemWindowInsets(
                left = insets.systemWindowInsetLeft,
                top = insets.systemWindowInsetTop,
                right = insets.systemWindowInsetRight,
                bottom = 0
            )
        }
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        renderer.initialiseViews(view)
        // Search is hidden during loading and on error, so the user cannot filter a list that is
        // not shown.
        renderer.doOnLoading { toggleSearch(false) }
            .doOnSuccess { items ->
                if (!showsSearch) {
                    // Only toggles when hidden, so repeated successful states do not invalidate
                    // the menu each time.
                    toggleSearch(true)
                }
                // The adapter and its click callback are created on the first success; later
                // states, such as filtered results, reuse it through updateAll. The cast assumes
                // no other adapter type is ever set here.
                if (recyclerView.adapter == null) recyclerView.adapter = ItemAdapter2(items) {
                    viewModel.onMinistrySelected(it)
                } else (recyclerView.adapter as ItemAdapter2).updateAll(items)
            }
            .doOnError { title, message, iconId ->
                toggleSearch(false)
                view.setupFullScreenErrorMessage(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    iconId
                ) {
                    // Retry from the full-screen error reloads the ministry list.
                    viewModel.load()
                }
            }
        createBayanatiTransactionRenderer.initialiseViews(view)
        // The check uses identity, not equality. LiveData hands its last value to a new view
        // observer, for example when coming back from the success screen, and that same object is
        // skipped. A different transaction with equal content still navigates.
        createBayanatiTransactionRenderer.doOnSuccess { transaction ->
            if (transaction === shownTransaction) return@doOnSuccess
            shownTransaction = transaction
            Navigation.findNavController(view)
                .navigate(
                    R.id.next_success,
                    BayanatiAuthorizationIssuedFragmentArgs(transaction).toBundle()
                )
        }
            .doOnError { title, message, iconId ->
                view.setupFullScreenErrorMessage(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    iconId
                ) {
                    // Retry repeats the creation request rather than reloading the list.
                    viewModel.createBayanatiAuthorization()
                }
            }


        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // reattach with the new view.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })

        viewModel.canProceedLiveData.observe(viewLifecycleOwner, Observer { enabled ->
            selectMinistryButton.isEnabled = enabled
        })

        viewModel.createBayanatiLiveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(createBayanatiTransactionRenderer)
        })

        // The click only starts the request. The outcome arrives through createBayanatiLiveData
        // and its renderer.
        selectMinistryButton.setOnClickListener {
            viewModel.createBayanatiAuthorization()
        }
    }

    private fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = getString(R.string.authorization)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set after enabling the up button, so the close icon replaces the default up arrow.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    private fun toggleSearch(isEnabled: Boolean) {
        showsSearch = isEnabled
        // The menu is rebuilt, so onCreateOptionsMenu applies the new showsSearch value.
        activity?.invalidateOptionsMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
