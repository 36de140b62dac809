/*
 * Drives the user's services screen: a header with name, id and avatar, a list of service actions,
 * a search over those actions, an authorizer picker and a digital cards entry. Each screen state
 * comes from a MyServicesViewModel LiveData and is passed to a StateRenderer, whose success,
 * error, loading and empty callbacks are set in onViewCreated and update the views. The view model
 * is initialized in onCreateView, and loadUser runs in onStart and again after a pull to refresh,
 * an error retry or an authorizer pick. The ProfileAdapter built in updateUi is also used for
 * search results, so search rendering needs a successful main load first.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.ServiceAuthorizerType
import com.zalvotor.android.individual.MainActivity
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.getFirstName
import com.zalvotor.android.individual.my_services.authorization.picker.ChooseAuthorizerBottomSheet
import com.zalvotor.android.individual.my_services.decoration.ProfileSectionItemDecoration
import com.zalvotor.android.individual.my_services.profile.ChooseProfileInformationFragmentArgs
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.transition.platform.MaterialFadeThrough
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.loadImage
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.SearchableFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences

import org.kodein.di.direct
import org.kodein.di.generic.instance

class MyServicesFragment : SearchableFragment() {

    override fun getLayoutRes() = R.layout.fragment_my_services

    override fun getMenuRes() = R.menu.menu_search_switch

    override fun getSearchHintRes() = R.string.search_services

    /**
     * Created on first access, scoped to this fragment, with the factory taken from the Kodein
     * container.
     */
    val viewModel: MyServicesViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(MyServicesViewModel::class.java)
    }

    /**
     * Renders the main screen state; its views are bound in onViewCreated and its states come from
     * viewModel.watch().
     */
    val renderer: StateRenderer<MyServicesViewModel.ServicesViewObject> by instance()

    /**
     * Renders filtered search results into the shared adapter or the empty-state views.
     */
    private val searchRenderer: StateRenderer<List<MyServicesViewModel.MyProfileItem>> by instance()

    /**
     * Renders the service list shown in the dialog built by setupBottomSheet.
     */
    private val bottomSheetServicesRenderer: StateRenderer<List<MyServicesViewModel.MyProfileItem>> by instance()

    private val appPreferences: AppPreferences by instance()

    /**
     * Read by onCreateOptionsMenu to show or hide the search item; it becomes true on the first
     * successful main load.
     */
    private var showsSearch = false
    /**
     * Both sheets are kept so onDestroyView can dismiss them and drop the references along with
     * the view.
     */
    private var authorizerSheet: ChooseAuthorizerBottomSheet? = null
    private var servicesDialog: BottomSheetDialog? = null
    /**
     * Replaced on each successful main load; searchRenderer's success callback calls update on it,
     * which throws if no main load has succeeded yet.
     */
    private lateinit var adapter: ProfileAdapter
    /**
     * Read from preferences in onViewCreated and passed to getFirstName when building the account
     * label.
     */
    private lateinit var language: String

    val authorizersRenderer: StateRenderer<List<AuthorizerItem>> by instance()

    /**
     * Sets the dropdown as the end-side drawable of the account label; a resource id of 0 removes
     * it, so false clears the icon.
     */
    fun showIcon(show: Boolean) {
        requireView().findViewById<TextView>(R.id.accountTextView)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (show) R.drawable.ic_dropdown else 0,
                0
            )
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, which rereads showsSearch; with
     * no activity attached the menu is not rebuilt.
     */
    fun toggleSearch(isEnabled: Boolean) {
        showsSearch = isEnabled
        activity?.invalidateOptionsMenu()
    }

    fun updateUi(viewObject: MyServicesViewModel.ServicesViewObject) {
        requireView().findViewById<TextView>(R.id.userNameTextView).text = viewObject.name
        requireView().findViewById<TextView>(R.id.userIdTextView).text =
            viewObject.id.text(requireContext())
        // A non-null image is loaded with ic_authoriser passed as well; a null image sets
        // ic_authoriser directly.
        viewObject.image?.let {
            requireView().findViewById<ImageView>(R.id.avatarImageView)
                .loadImage(this, it, R.drawable.ic_authoriser)
        } ?: requireView().findViewById<ImageView>(R.id.avatarImageView)
            .setImageResource(R.drawable.ic_authoriser)
        // A new adapter is built from a mutable copy of the actions each time, which also discards
        // any search filtering shown before.
        view?.let {
            adapter = ProfileAdapter(viewObject.actions.toMutableList(), it.findNavController())
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        }
    }

    override fun createModule() = createProfileModule(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        exitTransition = MaterialFadeThrough()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Hidden until toggleSearch(true) has run and the menu is rebuilt.
        menu.findItem(R.id.action_search).isVisible = showsSearch
        menu.findItem(R.id.action_search)
            .setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                // Expanding search hides the account label and its dropdown, collapsing shows both
                // again; returning true lets the expand or collapse go ahead.
                override fun onMenuItemActionExpand(menuItem: MenuItem?): Boolean {
                    requireView().findViewById<TextView>(R.id.accountTextView).visibility = View.GONE
                    showIcon(false)
                    return true
                }

                override fun onMenuItemActionCollapse(menuItem: MenuItem?): Boolean {
                    requireView().findViewById<TextView>(R.id.accountTextView).visibility = View.VISIBLE
                    showIcon(true)
                    return true
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // The view model is initialized before setupBottomSheet starts observing its bottom-sheet
        // LiveData.
        viewModel.initialize()

        setupBottomSheet(container)

        return v
    }

    override fun onDestroyView() {
        // Removes observers registered with the fragment itself as owner; those tied to
        // viewLifecycleOwner are removed by that lifecycle.
        viewModel.watch().removeObservers(this)
        viewModel.bottomSheetServicesLiveData.removeObservers(this)
        // Both dialogs are dismissed so neither is left showing after the view they work with is
        // gone.
        authorizerSheet?.dismiss()
        authorizerSheet = null
        servicesDialog?.dismiss()
        servicesDialog = null
        super.onDestroyView()
    }

    /**
     * Settings navigates to the settings screen and reports the item handled; every other item
     * goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_settings -> {
            requireView().findNavController().navigate(R.id.fragment_settings)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Each query change registers another observer, tied to the view lifecycle, on the LiveData
     * returned for that text.
     */
    override fun onQueryChange(newText: String) {
        viewModel.filterServices(newText, requireContext()).observe(viewLifecycleOwner,
            Observer { it.render(searchRenderer) })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen reloads the user.
        viewModel.loadUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener hands the insets back unchanged instead of letting the root view apply them
        // with its default handling.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener { _, insets -> insets }

        super.onViewCreated(view, savedInstanceState)

        language = appPreferences.getLanguage()

        // Makes the layout's toolbar the action bar, so the options menu is inflated into it.
        nonNullActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .apply {
                layoutManager = LinearLayoutManager(this@MyServicesFragment.context)
                addItemDecoration(
                    ProfileSectionItemDecoration(
                        context,
                        this@MyServicesFragment.resources.getDimensionPixelSize(R.dimen.margin_16)
                    )
                )
            }
        // A null authorizer gives my_services; an authorizer without a full name gives services;
        // otherwise authorizer_services is formatted with the first name taken in the stored
        // language.
        viewModel.currentAuthorizerLiveData.observe(viewLifecycleOwner, Observer { authorizer ->
            requireView().findViewById<TextView>(R.id.accountTextView).text =
                authorizer?.let {
                    it.fullName?.let { fullName ->
                        String.format(
                            getString(R.string.authorizer_services),
                            fullName.getFirstName(language)
                        )
                    }
                        ?: getString(R.string.services)
                }
                    ?: getString(R.string.my_services)
        })

        // An empty title keeps the collapsing toolbar from drawing any title text.
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).title = ""

        renderer.initialiseViews(view)
        searchRenderer.initialiseViews(view)

        // On success the refresh spinner stops, search is enabled and the header and list are
        // rebuilt. For an unauthorized user with details, tapping the header opens
        // profile-information choice with those details. An authorized user gets no header click.
        // An unauthorized user without details keeps whatever click listener was set before.
        renderer.doOnSuccess {
            requireView().findViewById<SwipeRefreshLayout>(R.id.contentView)
                .isRefreshing = false
            toggleSearch(true)
            updateUi(it)
            if (!it.isAuthorized) {
                it.userDetailed?.let { userDetailed ->
                    requireView().findViewById<ConstraintLayout>(R.id.userInfoLayout)
                        .setOnClickListener {
                            view.findNavController().navigate(
                                R.id.next_choose_profile_information,
                                ChooseProfileInformationFragmentArgs(userDetailed).toBundle()
                            )
                        }
                }
            } else requireView().findViewById<ConstraintLayout>(R.id.userInfoLayout)
                .setOnClickListener(null)
        }.doOnError { title, message, retry ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.contentView)
                .isRefreshing = false
            // The full-screen error's retry action reloads the user.
            view.setupFullScreenErrorMessageWithRetry(
                title.text(requireContext()),
                message.text(requireContext()),
                retry,
                {
                    viewModel.loadUser()
                })
        }
        searchRenderer.doOnSuccess {
            adapter.update(it)
        }.doOnEmpty {
            // Lookups are null-safe, so layouts without these empty-state views are skipped.
            view.findViewById<ImageView>(R.id.noContentImageView)?.setImageResource(R.drawable.ic_search_no_results)
            view.findViewById<TextView>(R.id.noContentTitleTextView)?.text =
                getString(R.string.my_services_search_empty_state_title)
            view.findViewById<TextView>(R.id.noContentMessageTextView)?.text =
                getString(R.string.my_services_search_empty_state_subtitle)
        }

        // A new authorizer sheet is created with each view, and its view is handed to
        // authorizersRenderer.
        val sheet = ChooseAuthorizerBottomSheet(requireContext())
        authorizerSheet = sheet

        authorizersRenderer.initialiseViews(sheet.sheetView)
        authorizersRenderer.doOnSuccess {
            // DEFAULT clears the current authorizer and resets the label to my_services. Any other
            // type selects that authorizer and sets the label the same way the LiveData observer
            // above does. Both then switch the activity's mode from canPerformPersonalServices and
            // reload the user. The cast requires the host to be MainActivity.
            sheet.setAuthorizers(it, language) { item ->
                when (item.type) {
                    ServiceAuthorizerType.DEFAULT -> {
                        viewModel.clearCurrentAuthorizer()
                        requireView().findViewById<TextView>(R.id.accountTextView).text =
                            getString(R.string.my_services)
                    }
                    else -> {
                        viewModel.authorizerSelected(item)
                        requireView().findViewById<TextView>(R.id.accountTextView).text =
                            item.fullName?.let { fullName ->
                                String.format(
                                    getString(R.string.authorizer_services),
                                    fullName.getFirstName(language)
                                )
                            }
                                ?: getString(R.string.services)
                    }
                }
                (activity as MainActivity).setupAuthorizedUserMode(item.canPerformPersonalServices())
                viewModel.loadUser()
            }
        }.doOnLoading {
            // The sheet opens while authorizers load, so the success callback fills a sheet that
            // is already showing.
            sheet.show()
        }.doOnError { title, message, retry ->
            activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), retry)
            sheet.dismiss()
        }.doOnEmpty {
            // No authorizers gives a floating message with an empty title, and the sheet is
            // closed.
            activity?.showFloatingError("", getString(R.string.authorizations_empty_state_subtitle), -1)
            sheet.dismiss()
        }

        // Waits for a layout pass in which the refresh layout has nonzero width and height, then
        // removes itself so the body runs once. Only then are the main, authorizer and
        // has-authorizer observers attached, so none of those renderers update before that point.
        requireView().findViewById<SwipeRefreshLayout>(R.id.contentView)?.apply {
            val observer = viewTreeObserver
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        viewModel.watch().observe(viewLifecycleOwner, Observer { it.render(renderer) })
                        viewModel.authorizersLiveDate.observe(
                            viewLifecycleOwner,
                            Observer { it.render(authorizersRenderer) })
                        viewModel.hasAuthorizerLiveData.observe(
                            viewLifecycleOwner,
                            androidx.lifecycle.Observer {
                                // With an authorizer available, tapping the label fetches
                                // authorizers, which opens the sheet through the loading state;
                                // otherwise the click is cleared. The dropdown icon follows the
                                // same flag.
                                if (it) {
                                    requireView().findViewById<TextView>(R.id.accountTextView)
                                        .setOnClickListener {
                                            viewModel.getAuthorizers()
                                        }
                                } else requireView().findViewById<TextView>(R.id.accountTextView)
                                    .setOnClickListener(null)
                                showIcon(it)
                            })
                    }
                }
            })
        }

        // Each emission shows the cards row and its background, and a tap passes the nav
        // controller and context to the emitted callback; with no context, the tap does nothing.
        viewModel.digitalCardsLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { cardsCallback ->
                requireView().findViewById<LinearLayout>(R.id.digitalCardsLinearLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.largeBackgroundView).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.digitalCardsLinearLayout).setOnClickListener {
                    getContext()?.let { cardsCallback.invoke(findNavController(), it) }
                }
            })
        // Hides the cards row and its background again.
        viewModel.disableDigitalCardsLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                requireView().findViewById<LinearLayout>(R.id.digitalCardsLinearLayout).visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.largeBackgroundView).visibility = View.GONE
            })
        requireView().findViewById<SwipeRefreshLayout>(R.id.contentView).setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.primary),
            ContextCompat.getColor(requireContext(), R.color.secondary)
        )
        // Passes true to loadUser; the spinner is stopped by the success and error callbacks
        // above.
        requireView().findViewById<SwipeRefreshLayout>(R.id.contentView).setOnRefreshListener {
            viewModel.loadUser(true)
        }
    }


    /**
     * Builds the services dialog once per view. The list layout is inflated with the container
     * only for layout params, and its title is hidden.
     */
    private fun setupBottomSheet(container: ViewGroup?) {
        val dialog = BottomSheetDialog(nonNullActivity)
        servicesDialog = dialog
        val bottomSheetView =
            nonNullActivity.layoutInflater.inflate(R.layout.bottom_sheet_simple_list, container, false)
        val recyclerView: RecyclerView = bottomSheetView.findViewById(R.id.contentView)
        bottomSheetView.findViewById<TextView>(R.id.titleTextView).visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(context)
        dialog.setContentView(bottomSheetView)

        bottomSheetServicesRenderer.initialiseViews(bottomSheetView)
        // On success the dialog opens if needed, and each item's action gets an extra step that
        // dismisses it, so picking a service closes the sheet. The list is rebuilt only while the
        // fragment has a view.
        bottomSheetServicesRenderer.doOnSuccess { items ->
            if (!dialog.isShowing) dialog.show()
            view?.let {
                it.findNavController()
                    .let { controller ->
                        items.forEach { item ->
                            item.action()?.extraAction = {
                                dialog.dismiss()
                            }
                        }
                        recyclerView.adapter = ProfileAdapter(items.toMutableList(), controller)
                    }
            }
        }.doOnLoading {
            // A new loading state closes any open dialog before fresh results arrive.
            if (dialog.isShowing) dialog.dismiss()
        }

        // Observed from onCreateView, so the dialog can react as soon as the view lifecycle
        // starts.
        viewModel.bottomSheetServicesLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { state -> state.render(bottomSheetServicesRenderer) })
    }
}
