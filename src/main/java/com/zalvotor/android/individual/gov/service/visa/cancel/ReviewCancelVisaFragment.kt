/*
 * Shows a review of a visa and then cancels it. In onViewCreated the list, toolbar and read-more
 * button are set up, viewModel.initialize() is called, and the fragment observes two LiveData
 * streams. infoLiveData values render through reviewVisaRenderer: on success this fills the
 * toolbar title, wires the terms footer and sets the list adapter, and on error it shows a
 * full-screen error whose retry calls setupVisa. Confirming the footer's popup calls cancelVisa.
 * Its results arrive on cancelVisaLiveData and render through cancelVisaRenderer, which moves to
 * the next screen with the returned transaction. The view model and both renderers are bound in
 * the Kodein module from createModule.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.ReadMoreInformationButton
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReviewCancelVisaFragment : BaseFragment() {

    /**
     * The two renderers are told apart only by their type parameter, which matches the two
     * StateRenderer bindings in createModule.
     */
    private val cancelVisaRenderer: StateRenderer<VisaTransaction> by instance()
    private val reviewVisaRenderer: StateRenderer<CancelVisaViewObject> by instance()
    /**
     * Built lazily on first use, through ViewModelProviders with a factory from Kodein, so the
     * instance is scoped to this fragment rather than recreated for each view.
     */
    private val viewModel: ReviewCancelVisaViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewCancelVisaViewModel::class.java)
    }
    private val infoFactory: InfoFactory by instance()
    /**
     * Both click handlers below pass individualServices.first(), which throws on an empty list.
     */
    private val individualServices: List<IndividualService> by instance()

    override fun getLayoutRes(): Int = R.layout.fragment_review_cancel_visa

    override fun createModule() = Kodein.Module("ReviewCancelVisaModule") {
        // The view model binding is tagged with its class's simple name
        bind<ReviewCancelVisaViewModel>(ReviewCancelVisaViewModel::class.java.simpleName) with provider {
            // The six constructor arguments are resolved by Kodein from the surrounding DI
            // context.
            ReviewCancelVisaViewModel(instance(), instance(), instance(), instance(), instance(), instance())
        }
        bind<StateRenderer<CancelVisaViewObject>>() with provider {
            // The review renderer shows its loading state in R.id.loadingView, while the cancel
            // renderer uses R.id.loadingViewBubble with a cancelling message, so the two
            // operations show loading in different views.
            StateRenderer<CancelVisaViewObject>(
                this@ReviewCancelVisaFragment.getNonNullActivity(),
                instance(),
                1,
                false,
                R.id.loadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        bind<StateRenderer<VisaTransaction>>() with provider {
            StateRenderer<VisaTransaction>(
                this@ReviewCancelVisaFragment.getNonNullActivity(),
                instance(),
                1,
                false,
                R.id.loadingViewBubble,
                loadingMessage = R.string.cancelling_visa,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    private fun setupReadMoreButton(view: View)
    {
        // Each step looks the button up again from requireView(), so this only works once the view
        // exists.
        requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView).visibility = View.VISIBLE
        requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView).setText(
            (infoFactory.actionReadMore()).text(requireContext()))
        requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView).setOnClickListener {
            // The view passed in is used to find the NavController, and the MoreInformation screen
            // opens with the TEXT lookup code.
            Navigation.findNavController(view)
                .navigate(
                    R.id.next_more_info, MoreInformationFragmentArgs(
                        MoreInformation(
                            title = getString(R.string.more_information),
                            lookupCode = TextLookUpCodes.TEXT,
                            individualService = individualServices.first()
                        )
                    ).toBundle()
                )
        }
    }

    private fun setupTermsFooter()
    {
        // The footer button does not cancel directly: it opens a confirmation popup, and only that
        // popup's action calls viewModel.cancelVisa().
        requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).setButtonClickListener(View.OnClickListener {
            this.getNonNullActivity().showPopupDialog(
                Resource.TextId(R.string.cancel_visa),
                Resource.TextId(R.string.cancel_visa_alert_subtitle),
                action = { viewModel.cancelVisa() })
        })

        // The terms text inside the footer opens the same MoreInformation destination, but with
        // the TC lookup code and the terms title.
        val termsText = requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).findViewById<TextView>(R.id.termsAndConditionsTextView)
        termsText.setReadMoreClickListener(getString(R.string.terms_and_conditions))
        {
            Navigation
                .findNavController(it)
                .navigate(
                    R.id.next_more_info, MoreInformationFragmentArgs(
                        MoreInformation(
                            title = getString(R.string.terms_and_conditions),
                            lookupCode = TextLookUpCodes.TC,
                            individualService = individualServices.first()
                        )
                    ).toBundle()
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // A custom insets listener replaces the view's own inset handling, so the insets pass
        // through unchanged and are not applied as padding by this view.
        view.setOnApplyWindowInsetsListener(NoOpInsetsListener)

        super.onViewCreated(view, savedInstanceState)

        // The layout manager and section decoration are set now, but the adapter is only attached
        // once review data loads successfully.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SectionItemDecoration(requireView().findViewById<RecyclerView>(R.id.recyclerView).context))

        setupReadMoreButton(view)
        setupToolbar()
        // LiveData gives an observer its latest value when observation starts, so a value posted
        // during initialize() still reaches the observer registered below.
        viewModel.initialize()

        reviewVisaRenderer.initialiseViews(view)

        reviewVisaRenderer
            .doOnSuccess { viewObject ->
                setupToolbar(viewObject.title.text(requireContext()))
                // The cancel button only gets its listener after a successful load, and each later
                // success sets it again.
                setupTermsFooter()
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ItemAdapter2(viewObject.items)
            }
            .doOnError { heading, message, code ->
            setupFullScreenErrorMessage(view,
                heading.text(requireContext()),
                if(code==404){
                    // A 404 replaces the server message with the app's own text; any other code
                    // shows the message that was received.
                    getString(R.string.http_404_message)
                }else{
                    message.text(requireContext())
                },
                code)
            { viewModel.setupVisa() }
            }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so it
        // never touches a stale view.
        viewModel.infoLiveData.observe(viewLifecycleOwner, Observer { t -> t.render(reviewVisaRenderer)
        })

        cancelVisaRenderer.initialiseViews(view)
        // The error retry here calls cancelVisa again directly, without the confirmation popup.
        cancelVisaRenderer.doOnSuccess { transaction ->
            navigateToNext(transaction)
        }.doOnError { heading, message, code ->
            setupFullScreenErrorMessage(view,
                heading.text(requireContext()),
                message.text(requireContext()),
                code)
            { viewModel.cancelVisa() }

        }
        viewModel.cancelVisaLiveData.observe(viewLifecycleOwner, Observer { t -> t.render(cancelVisaRenderer) })
    }

    private fun navigateToNext(transaction: VisaTransaction)
    {
        // If the view is already gone, the navigation is skipped instead of throwing.
        this.view?.let {
            Navigation.findNavController(it).navigate(ReviewCancelVisaFragmentDirections.next(transaction))
        }
    }

    /**
     * Called first with an empty title, then again with the loaded title once the review succeeds.
     */
    fun setupToolbar( title: String = "") {
        this.getNonNullActivity().setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        this.getNonNullActivity().supportActionBar?.title = title
        this.getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The close icon is set after the up button is enabled, so it replaces the default up
        // arrow.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Returns the insets it receives without consuming or changing them.
     */
    object NoOpInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View?, insets: WindowInsets): WindowInsets {
            return insets
        }
    }
}
