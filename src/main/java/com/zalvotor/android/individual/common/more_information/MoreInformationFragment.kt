/*
 * Shows a "more information" screen whose view model is built from the navigation argument and
 * whose states are drawn by a state renderer. The fragment observes the view model's live data and
 * passes each state to the renderer. On success, the loaded string is shown as plain text when the
 * argument's description is non-empty, and otherwise as HTML in a web view. On error, a
 * full-screen message offers a retry that calls load again. The toolbar shows the argument's
 * title, and its up button goes back.
 */
package com.zalvotor.android.individual.common.more_information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.InjectionFragment
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class MoreInformationFragment : InjectionFragment() {

    /**
     * Each provider builds a new instance per request; args is read inside the provider, so
     * navigation arguments are only resolved when the view model is first requested.
     */
    override fun createModule() = Kodein.Module("MoreInformationModule") {

        bind<MoreInformationViewModel>(tag = MoreInformationViewModel::class.java.simpleName) with provider {
            MoreInformationViewModel(
                errorHandler = instance(),
                getLookup = instance(),
                moreInformation = args.moreInformation,
                appPreferences = instance()
            )
        }

        bind<StateRenderer<String>>() with provider {
            StateRenderer<String>(
                nonNullActivity,
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    /**
     * Replaces the view's own inset handling by handing the insets back untouched, so the root
     * view applies nothing from them itself.
     */
    private object InsetsPassthroughListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets) = insets
    }

    /**
     * Lazy, so the view model is fetched only on first use, with the factory taken from the Kodein
     * container.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance()).get(MoreInformationViewModel::class.java)
    }

    val renderer by instance<StateRenderer<String>>()

    private val args by navArgs<MoreInformationFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_more_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(InsetsPassthroughListener)
        super.onViewCreated(view, savedInstanceState)
        // The renderer must know the views before the success and error handlers run and before
        // any state is observed.
        renderer.initialiseViews(view)

        renderer
            .doOnSuccess { resource ->
                // A plain description is shown as text; otherwise the content is HTML for the web view
                if (args.moreInformation.description.isNotEmpty()) {
                    requireView().findViewById<WebView>(R.id.infoWebView).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.descriptionTextView).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.descriptionTextView).text =
                        resource
                } else {
                    requireView().findViewById<WebView>(R.id.infoWebView).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.descriptionTextView).visibility =
                        View.GONE

                    val baseUrl: String = "file://" + (activity?.filesDir?.absolutePath).toString() + "/"
                    requireView().findViewById<WebView>(R.id.infoWebView).loadDataWithBaseURL(baseUrl, resource, "text/html", "utf-8", null)
                }

            }
            .doOnError { title, message, retryCount ->
                view.setupFullScreenErrorMessageWithRetry(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    retryCount
                ) {
                    // New states from the reload arrive through the same live data observer below.
                    viewModel.load()
                }
            }
        // Bound to the view's lifecycle, so a recreated view gets one fresh observer rather than
        // stacking another.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { it.render(renderer) })
        setupToolbar()

    }


    /**
     * Needs the view to exist because it uses requireView, so it runs at the end of onViewCreated.
     */
    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<Toolbar>(R.id.toolbar).title = args.moreInformation.title

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            nonNullActivity.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
