/*
 * Shows a review screen for extending a visit visa, driven by two streams from one view model. The
 * first, liveData, carries the review items, which one renderer draws as a list. The second,
 * extendVisitVisaLiveData, carries the outcome of the extension request, which another renderer
 * turns into navigation to the success screen or into a full-screen error. Both renderers get
 * their views and handlers before the observers are attached, so every emitted state has a
 * handler. The footer button starts the request, and two links open the shared more-information
 * screen with different lookup codes.
 */
package com.zalvotor.android.individual.my_services.visit_visas.extend.review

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
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.my_services.createExtendVisitVisaModule
import com.zalvotor.android.individual.my_services.visit_visas.extend.success.VisaExtendedFragmentArgs
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.ReadMoreInformationButton
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ReviewExtendVisitVisaFragment : BaseFragment() {

    /**
     * Renders the review items; its success state holds the ready-made list of Item2 rows.
     */
    private val renderer: StateRenderer<List<Item2>> by instance()
    /**
     * Renders the extension request separately from the review list, so its loading and error
     * states have their own handling.
     */
    private val visitVisaTransactionRenderer: StateRenderer<VisitVisaTransaction> by instance()
    private val infoFactory: InfoFactory by instance()
    /**
     * Lazy, so the view model is only obtained on first use; it is scoped to this fragment through
     * ViewModelProviders.of(this).
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(ExtendVisitVisaViewModel::class.java)
    }

    /**
     * Builds this screen's dependency module by invoking createExtendVisitVisaModule with the
     * fragment itself.
     */
    override fun createModule() = ::createExtendVisitVisaModule.invoke(this)

    override fun getLayoutRes() = R.layout.fragment_extend_visit_visa

    /**
     * Hands the insets back unchanged, so the root view skips its own default inset handling once
     * this listener is installed.
     */
    private object InsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The request only schedules a new inset pass, so the listener set on the next line is
        // already in place when it arrives.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(InsetsListener)
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupReadMore(view)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SectionItemDecoration(recyclerView.context))

        renderer.initialiseViews(view)
        // Every successful emission builds a new ItemAdapter2 instead of updating the current one.
        renderer.doOnSuccess {
            recyclerView.adapter = ItemAdapter2(it)
        }.doOnError { title, message, retry ->
            view.setupFullScreenErrorMessageWithRetry(
                title.text(requireContext()), message.text(requireContext()), retry
            ) {
                // Retrying after a list error reloads the review items.
                viewModel.load()
            }
        }

        visitVisaTransactionRenderer.initialiseViews(view)
        // On success, the returned VisitVisaTransaction becomes the argument of the success
        // screen.
        visitVisaTransactionRenderer.doOnSuccess { result ->
            Navigation.findNavController(view).navigate(
                R.id.next_success
                , VisaExtendedFragmentArgs(result).toBundle()
            )
        }.doOnError { title, message, retry ->
            view.setupFullScreenErrorMessage(
                title.text(requireContext()), message.text(requireContext()), retry
            ) {
                // Retrying here sends the extension request again rather than reloading the list.
                viewModel.extendVisitVisa()
            }
        }

        // Observing with viewLifecycleOwner ties each subscription to the current view, so a
        // recreated view subscribes afresh.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        viewModel.extendVisitVisaLiveData.observe(viewLifecycleOwner, Observer {
            it.render(visitVisaTransactionRenderer)
        })
        // Runs last, so the footer's button can only trigger a request after the result observer
        // is attached.
        setupTermsAndConditions()
    }

    /**
     * The passed view is only used to find the navigation controller; the button is looked up
     * through requireView().
     */
    private fun setupReadMore(view: View) {
        with(requireView().findViewById<ReadMoreInformationButton>(R.id.read_more_information_text_view)) {
            visibility = View.VISIBLE
            setText(infoFactory.actionReadMore().text(requireContext()))

            setOnClickListener {
                Navigation.findNavController(view).navigate(
                    R.id.next_more_info,
                    MoreInformationFragmentArgs(
                        MoreInformation(
                            getString(R.string.more_information),
                            TextLookUpCodes.TEXT,
                            IndividualService.VISIT_VISAS_EXTEND
                        )
                    ).toBundle()
                )
            }
        }
    }

    /**
     * The footer's main button is the only place on the screen that starts the extension, apart
     * from the retry on a failed request.
     */
    private fun setupTermsAndConditions() {
        with(requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)) {
            setText(infoFactory.actionNext().text(requireContext()))
            setButtonClickListener {
                viewModel.extendVisitVisa()
            }

            // Uses the TC lookup code, while the read-more link uses TEXT, so the two links open
            // different content for the same service.
            findViewById<TextView>(R.id.termsAndConditionsTextView).setReadMoreClickListener(getString(R.string.terms_and_conditions)) {
                Navigation.findNavController(it).navigate(
                    R.id.next_more_info,
                    MoreInformationFragmentArgs(
                        MoreInformation(
                            getString(R.string.terms_and_conditions),
                            TextLookUpCodes.TC,
                            IndividualService.VISIT_VISAS_EXTEND
                        )
                    ).toBundle()
                )
            }
        }
    }

    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        viewModel.extendVisitVisaLiveData.removeObservers(this)
        super.onDestroyView()
    }

    /**
     * Installs the layout's toolbar as the activity's action bar, then sets its title and up
     * button.
     */
    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title =
            getString(R.string.extend_visit_visa)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

}
