/*
 * Base fragment for a screen of authorization items, with a button for issuing a new
 * authorization. Subclasses supply the stream of item states, and the fragment renders it into a
 * recycler view. A second stream from the view model lists the services the user has and decides
 * which creation commands the issue-new button offers. Both streams drive the same button, so its
 * visibility follows whichever stream emitted last. The dependencies come from a Kodein module
 * that each fragment builds for itself.
 */
package com.zalvotor.android.individual.my_services.authorization.landing.item

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CreateAuthorizationCommand
import com.zalvotor.android.individual.gov.service.CreateBayanatiAuthorizationCommand
import com.zalvotor.android.individual.gov.service.CreateSectorVisitAuthorizationCommand
import com.zalvotor.android.individual.gov.service.CreateServiceAuthorizationCommand
import com.zalvotor.android.individual.my_services.authorization.landing.AuthorizationsViewModel
import com.zalvotor.android.individual.my_services.authorization.landing.Item
import com.zenrenex.common.Command
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.renderer.ViewState
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

abstract class AuthorizationItemsFragment : BaseFragment() {

    /**
     * Resolved through Kodein; when there is a parent fragment, the module below binds this to the
     * parent's view model.
     */
    val viewModel: AuthorizationsViewModel by instance()
    val renderer: StateRenderer<List<Item>> by instance()
    // Tagged: the parent fragment binds its own renderer of this type, which a child module may not override.
    private val issueNewRenderer: StateRenderer<List<IndividualService>> by instance(tag = "issueNew")

    override fun getLayoutRes(): Int = R.layout.fragment_authorization_items

    override fun createModule(): Kodein.Module = Kodein.Module("AuthorizationItemsModule") {

        // The view model is shared with the parent fragment when there is one
        parentFragment?.let { fragment ->
            bind<AuthorizationsViewModel>() with provider {
                ViewModelProviders.of(fragment).get(AuthorizationsViewModel::class.java)
            }
        }

        // A provider binding builds a new renderer on each lookup, tied to the current activity
        // and an injected instance.
        bind<StateRenderer<List<Item>>>() with provider {
            StateRenderer<List<Item>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        bind<StateRenderer<List<IndividualService>>>(tag = "issueNew") with provider {
            StateRenderer<List<IndividualService>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both decorations take their context from the content frame rather than from the recycler
        // view.
        val contentContext = requireView().findViewById<FrameLayout>(R.id.contentView).context
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SectionItemDecoration(contentContext, 1))
            addItemDecoration(DividerItemDecoration(contentContext))
        }

        // Runs before the observers are registered, so the renderer is set up with this view
        // before the first state arrives.
        renderer.initialiseViews(view)

        renderer
            .doOnSuccess { result ->
                requireView().findViewById<Button>(R.id.issueNewAuthorizationButton).visibility = View.VISIBLE
                // Each successful state installs a fresh adapter over the new list instead of
                // updating the old one.
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = AuthorizationAdapter(result)

            }
            .doOnEmpty {
                // The button stays visible with no items, so a first authorization can still be
                // issued; the services stream may later hide it.
                requireView().findViewById<Button>(R.id.issueNewAuthorizationButton).visibility = View.VISIBLE
            }
            .doOnError { title, message, iconRes ->
                requireView().findViewById<Button>(R.id.issueNewAuthorizationButton).visibility = View.GONE
                // Errors hide the button and fill the screen with a message whose retry action
                // reloads through the view model.
                view.setupFullScreenErrorMessageWithRetry(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    iconRes
                ) {
                    viewModel.load()
                }
            }

        issueNewRenderer
            .doOnSuccess { result ->
                val data = mutableListOf<Command>()
                // Each service found adds one command, always in this order. For example, a result
                // holding only BAYANATI yields a single Bayanati command.
                if (result.contains(IndividualService.SERVICE_AUTHORIZATION)) {
                    data.add(CreateServiceAuthorizationCommand(Resource.TextId(R.string.evdara_services)))
                }
                if (result.contains(IndividualService.SECTOR_VISIT_AUTHORIZATION)) {
                    data.add(CreateSectorVisitAuthorizationCommand(Resource.TextId(R.string.sector_visit)))
                }
                if (result.contains(IndividualService.BAYANATI)) {
                    data.add(CreateBayanatiAuthorizationCommand(Resource.TextId(R.string.bayanati)))
                }
                // An empty command list hides the button even if the items renderer had just shown
                // it.
                requireView().findViewById<Button>(R.id.issueNewAuthorizationButton).visibility =
                    if (data.isNotEmpty()) View.VISIBLE else View.GONE
                // The listener is replaced on every success, so a click runs the commands from the
                // latest service list.
                requireView().findViewById<Button>(R.id.issueNewAuthorizationButton).setOnClickListener(
                    CreateAuthorizationCommand(data)::invoke
                )

            }

        // Observing with the view lifecycle owner ends both observations when the view is
        // destroyed, not the fragment.
        watchAuthorizations().observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
        viewModel.issueNewAuthorizationsLiveData.observe(viewLifecycleOwner, Observer {
            it.render(issueNewRenderer)
        })
    }

    /**
     * Subclasses choose which authorization list this screen shows; its states go through the
     * items renderer.
     */
    abstract fun watchAuthorizations(): MutableLiveData<ViewState<List<Item>>>

}
