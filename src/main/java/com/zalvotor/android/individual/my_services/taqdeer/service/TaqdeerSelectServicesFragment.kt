/*
 * Shows a list of services to choose for a taqdeer request and moves on to the review step once
 * the choice allows it. A Kodein module supplies the step container, the view model (built from
 * the navigation arguments) and a state renderer. onViewCreated wires them together: each state
 * from the view model is drawn as the RecyclerView list, as an error screen with retry, or as an
 * empty screen. Item clicks and the review button go to the view model, whose canGoNext and goNext
 * streams enable the button and start navigation.
 */
package com.zalvotor.android.individual.my_services.taqdeer.service

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.my_services.taqdeer.review.ReviewTaqdeerFragmentArgs
import com.zalvotor.android.individual.navArgs
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_taqdeer_select_services.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class TaqdeerSelectServicesFragment : BackDropFragment() {

    override fun createModule(): Kodein.Module = Kodein.Module("TaqdeerSelectServicesModule") {
        // Bindings use provider, so each lookup builds a new instance; the step container is given
        // this fragment.
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), this@TaqdeerSelectServicesFragment)
        }
        bind<TaqdeerSelectServiceViewModel>(TaqdeerSelectServiceViewModel::class.java.simpleName) with provider {

            // Arguments are read inside the provider, so they come from the fragment's arguments
            // at the moment the view model is built, not when the module is created.
            val args = navArgs<TaqdeerSelectServicesFragmentArgs>(arguments)
            TaqdeerSelectServiceViewModel(
                instance("lookup_service"),
                args.value.personalInformationViewObject, instance(), instance(), instance(), instance()
            )
        }

        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                    nonNullActivity,
                    instance(),
                    1,
                    loadingViewId = R.id.fullLoadingView,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    private val currentStepContainer: CurrentStepContainer by instance()

    private val renderer: StateRenderer<List<Item2>> by instance()

    /**
     * Built on first use (initialise below) through the injected factory, so the same view model
     * instance survives configuration changes of this fragment.
     */
    private val selectServiceViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(TaqdeerSelectServiceViewModel::class.java)
    }

    override fun getContentLayout(): Int = R.layout.fragment_taqdeer_select_services

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requesting insets makes sure the listener below runs even if insets were already
        // dispatched.
        view.requestApplyInsets()
        // keep the content above the bottom system inset and consume that inset
        view.onWindowInsets { insets: WindowInsetsCompat ->
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            // Scrolls past the end of the content by the inset height, so the bottom of the
            // content stays in view after the padding is added.
            contentView.scrollY = insets.systemWindowInsetBottom + contentView.maxScrollAmount
            newSystemWindowInsets(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                0
            )
        }
        super.onViewCreated(view, savedInstanceState)
        // The container calls back with a title string, which becomes the toolbar title.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        renderer.initialiseViews(view)

        selectServiceViewModel.initialise()

        renderer.doOnSuccess { items ->
            if (recyclerView.adapter == null) {
                recyclerView.adapter =
                        ItemAdapter2(items) { selectServiceViewModel.onItemClicked(it) }
            } else {
                (recyclerView.adapter as ItemAdapter2).updateAll(items)
            }
        }.doOnError { errorStringRes: Resource, errorMessageRes: Resource, drawable: Int ->
            view.setupFullScreenErrorMessageWithRetry(
                errorStringRes.text(requireContext()),
                errorMessageRes.text(requireContext()),
                drawable
            ) {
                // Retry asks the view model to load again, which pushes new states through
                // liveData.
                selectServiceViewModel.load()
            }
        }.doOnEmpty {
            // An empty list is shown as the error screen, then its image and texts are replaced
            // with the no-services message.
            handleError()
            view.findViewById<View>(2131297296).findViewById<ImageView>(R.id.noContentImageView)
                ?.setImageResource(R.drawable.ic_error)
            view.findViewById<TextView>(R.id.noContentTitleTextView)?.text = getText(R.string.cannot_proceed)
            view.findViewById<TextView>(R.id.noContentMessageTextView)?.text = getText(R.string.city_no_services_message)
        }

        selectServiceViewModel.liveData.observe(viewLifecycleOwner, Observer {
            // Each emitted state is handed the renderer, which runs the success, error or empty
            // handler registered above.
            it.render(renderer)
        })

        selectServiceViewModel.canGoNext.observe(viewLifecycleOwner, Observer {
            reviewInformationButton.isEnabled = it
        })

        selectServiceViewModel.goNext.observe(viewLifecycleOwner, Observer {
            // The step indicator advances before navigating, and the emitted value is passed to
            // the review screen as its arguments.
            currentStepContainer.showNext()
            Navigation.findNavController(view).navigate(R.id.next, ReviewTaqdeerFragmentArgs(it).toBundle())
        })

        reviewInformationButton.setOnClickListener {
            // The click only asks the view model; navigation happens when goNext emits.
            selectServiceViewModel.goNext()
        }
    }

    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set after enabling home-as-up, so the close icon replaces the default up arrow.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
