/*
 * Shows the service preferences screen: a list loaded through a token-refreshing use case, a save
 * button and a more-information menu entry. The fragment's Kodein module wires two use cases, a
 * view model and two state renderers. The view model pushes states through three LiveData streams;
 * two are drawn by the renderers and one enables the save button. Row taps go to selectService and
 * the button to updatePreferences. An update's result either opens an alert screen listing the
 * errors or shows a success dialog.
 */
package com.zalvotor.android.individual.settings.preferences

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServicePreferenceSpouse
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.settings.preferences.alert.PreferencesAlertFragmentArgs
import com.zalvotor.android.individual.settings.preferences.usecase.GetServicesPreferences
import com.zalvotor.android.individual.settings.preferences.usecase.PreferenceError
import com.zalvotor.android.individual.settings.preferences.usecase.UpdatePreferencesInput
import com.zalvotor.android.individual.settings.preferences.usecase.UpdateServicesPreferences
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.showDialogView
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import kotlin.Unit
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ServicesPreferencesFragment : BaseFragment() {

    override fun getLayoutRes(): Int =
        R.layout.fragment_services_preferences

    /**
     * Built on first access, in onViewCreated. ViewModelProviders scopes it to this fragment's
     * ViewModelStore, so it survives configuration changes and keeps its loaded state.
     */
    private val viewModel: ServicesPreferencesViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ServicesPreferencesViewModel::class.java)
    }
    /**
     * Kodein property delegates resolve on first access. Because the bindings below use provider,
     * each delegate gets its own fresh renderer.
     */
    private val renderer: StateRenderer<List<Item2>> by instance()
    private val updateRenderer: StateRenderer<UpdatePreferencesViewObject> by instance()

    override fun createModule() = Kodein.Module("ServicesPreferencesModule") {
        // The fetch is wrapped in RefreshTokenUseCase, so consumers of this type only ever receive
        // the wrapper. Being a provider, every lookup builds a new wrapper and a new inner use
        // case.
        bind<AsyncUseCase<Unit, List<ServicePreferenceSpouse>>>() with provider {
            // typed as the bound use case so the provider is registered under that type
            val useCase: AsyncUseCase<Unit, List<ServicePreferenceSpouse>> = RefreshTokenUseCase(
                GetServicesPreferences(
                    instance(),
                    instance()
                ),
                instance(),
                instance(),
                instance()
            )
            useCase
        }

        // Kodein keys generic bindings by their full type arguments, so this and the fetch binding
        // stay distinct despite both being AsyncUseCase.
        bind<AsyncUseCase<UpdatePreferencesInput, List<PreferenceError>>>() with provider {
            val useCase: AsyncUseCase<UpdatePreferencesInput, List<PreferenceError>> = RefreshTokenUseCase(
                UpdateServicesPreferences(instance()),
                instance(),
                instance(),
                instance()
            )
            useCase
        }

        // The binding is tagged, so a lookup must pass the same tag, the class's simple name, to
        // find it.
        bind<ServicesPreferencesViewModel>(tag = ServicesPreferencesViewModel::class.java.simpleName) with provider {
            ServicesPreferencesViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
        // The two renderers differ only in the boolean flag and the loading message.
        // nonNullActivity is read when a renderer is resolved, not when the module is built.
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                nonNullActivity,
                instance(),
                1,
                true,
                loadingMessage = R.string.loading_service_preferences,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        bind<StateRenderer<UpdatePreferencesViewObject>>() with provider {
            StateRenderer<UpdatePreferencesViewObject>(
                nonNullActivity,
                instance(),
                1,
                false,
                loadingMessage = R.string.updating_service_preferences,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment never receives onCreateOptionsMenu, and the more-info
        // item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_more_info, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the more-info item is consumed here; every other item, including home-as-up, falls
        // through to the superclass.
        return if (item.itemId == R.id.more_info) {
            val direction = MoreInformationFragmentArgs(
                MoreInformation(
                    getString(R.string.more_information),
                    TextLookUpCodes.TEXT,
                    IndividualService.SERVICE_PREFERENCES
                )
            ).toBundle()
            // If the view is already gone, nothing navigates, but the item is still reported as
            // handled.
            view?.let { Navigation.findNavController(it).navigate(R.id.next_more_info, direction) }
            true
        } else super.onOptionsItemSelected(item)
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().requestApplyInsets()
        // Setting a listener replaces the view's own inset handling. Returning the insets
        // unchanged means this root view applies none of them itself.
        view.setOnApplyWindowInsetsListener { _, insets -> insets }

        super.onViewCreated(view, savedInstanceState)

        // Both renderers must bind their views before any handlers run or LiveData delivers a
        // state, since rendering draws into those views.
        renderer.initialiseViews(requireView())
        updateRenderer.initialiseViews(requireView())
        viewModel.initialize()

        setupToolbar()

        // The decoration is added once per created view, so recreating the view does not stack
        // decorations.
        requireView().findViewById<RecyclerView>(R.id.preferencesRecyclerView).run {
            addItemDecoration(PreferencesDecoration(view.context))
        }

        renderer.doOnSuccess {
            requireView().findViewById<RecyclerView>(R.id.preferencesRecyclerView).run {
                // Each success state replaces the adapter with a new one over the delivered items,
                // and a tapped row reports its position to the view model.
                adapter = ItemAdapter2(it) { pos ->
                    viewModel.selectService(pos)
                }
            }
        }.doOnEmpty {
            // The empty state reuses the shared no-content layout and fills it with this screen's
            // own icon and texts.
            requireView().findViewById<View>(R.id.noContentView).run {
                findViewById<ImageView>(R.id.noContentImageView)
                    .setImageResource(R.drawable.ic_services_preferences)
                findViewById<TextView>(R.id.noContentTitleTextView).text =
                    getString(R.string.services_preferences_empty_title)
                findViewById<TextView>(R.id.noContentMessageTextView).text =
                    getString(R.string.services_preferences_empty_message)
            }
        }.doOnError { headerResource, messageResource, imageResource ->
            view.setupFullScreenErrorMessage(
                headerResource.text(requireContext()),
                messageResource.text(requireContext()),
                imageResource
            ) {
                // The retry action on the full-screen error simply repeats the initial fetch.
                viewModel.getServicesPreferences()
            }
        }

        updateRenderer.doOnSuccess { viewObject ->
            if (viewObject.errorResources.isNotEmpty()) {
                val alertErrors = viewObject.errorResources.map { it.text(view.context) }
                Navigation.findNavController(view)
                    .navigate(
                        R.id.next_alert,
                        PreferencesAlertFragmentArgs(PreferencesAlert(alertErrors)).toBundle()
                    )
            } else {
                showSuccessMessage()
            }
        }

        // The handlers are registered first, so whatever state this fetch produces finds them in
        // place. Observing afterwards still delivers the latest value.
        viewModel.getServicesPreferences()

        viewModel.liveData.observe(viewLifecycleOwner, Observer { it.render(renderer) })

        viewModel.updatePreferencesLiveData.observe(
            viewLifecycleOwner,
            Observer { it.render(updateRenderer) }
        )

        // Each emission re-sets both the enabled flag and the click listener. The new listener
        // replaces the old one, so a click triggers exactly one update.
        viewModel.canUpdateLiveData.observe(viewLifecycleOwner, Observer { enabled ->
            with(requireView().findViewById<Button>(R.id.savePreferencesButton)) {
                isEnabled = enabled
                setOnClickListener {
                    viewModel.updatePreferences()
                }
            }
        })
    }

    private fun setupToolbar() {
        // The toolbar is looked up in the current view, so this must run after the view exists, as
        // it does from onViewCreated.
        nonNullActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))

        nonNullActivity.supportActionBar?.title =
            getString(R.string.parental_consent)

        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showSuccessMessage() {
        // Shown only when an update returns no errors, using the default image resource and the
        // success text.
        showDialogView(
            Resource.Default,
            Resource.TextId(R.string.services_preferences_updated_success_message)
        )
    }
}
