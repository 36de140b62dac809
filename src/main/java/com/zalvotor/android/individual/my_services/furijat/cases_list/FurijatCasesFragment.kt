/*
 * Shows a list of Furijat cases whose toolbar title depends on the injected action type. The
 * Kodein module builds the case-list use case, wrapped in a RefreshTokenUseCase, and the renderer.
 * It also builds the view model, handing it the cases passed in the navigation arguments. After
 * the view is created, the fragment wires the renderer's success, empty and error callbacks. It
 * then observes the view model's live data, so each emitted state renders itself through that
 * renderer. The retry action on the error screen calls load again, and the result comes back
 * through the same observer.
 */
package com.zalvotor.android.individual.my_services.furijat.cases_list

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.FurijatActionType
import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.furijat.usecases.FurijatCasesInput
import com.zalvotor.android.individual.my_services.furijat.usecases.GetFurijatCasesListUseCase
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_furijat_cases.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class FurijatCasesFragment : BaseFragment() {
    /**
     * Resolved on first access, so the Kodein module from createModule must be in place before
     * anything touches the view model.
     */
    private val viewModel: FurijatCasesViewModel by lazy {
        ViewModelProviders
            .of(this, direct.instance<ViewModelProvider.Factory>())
            .get(FurijatCasesViewModel::class.java)
    }
    /**
     * Each retrieval from a provider binding builds a new renderer; this delegate keeps the one
     * the fragment uses for its whole view.
     */
    val renderer: StateRenderer<List<FurijatCaseObject>> by instance()
    private val furijatActionType: FurijatActionType by instance()

    /**
     * A missing arguments bundle or a null case array both fall back to an empty list rather than
     * failing.
     */
    override fun createModule(): Kodein.Module = Kodein.Module("FurijatCasesFragmentModule") {
        // Cases handed over in the navigation arguments, or none
        val list =
            arguments?.let { FurijatCasesFragmentArgs.fromBundle(it).furijatCasesList?.toList() }
                ?: emptyList()
        // Token refresh wraps the list fetch, and the three extra dependencies are resolved from
        // the surrounding Kodein container.
        bind<AsyncUseCase<FurijatCasesInput, List<FurijatCasesSummaryModel>>>() with
                provider {
                    RefreshTokenUseCase(
                        GetFurijatCasesListUseCase(instance()),
                        instance(),
                        instance(),
                        instance()
                    )
                }
        bind<StateRenderer<List<FurijatCaseObject>>>() with
                provider {
                    StateRenderer<List<FurijatCaseObject>>(
                        getNonNullActivity(),
                        instance(),
                        whichAnimation = 1,
                        loadingAnimation = R.drawable.individual_anim_loading_primary
                    )
                }
        // Bound under the class's simple name as a tag, and it receives the argument cases as its
        // fourth constructor parameter.
        bind<FurijatCasesViewModel>(tag = FurijatCasesViewModel::class.java.simpleName) with
                provider {
                    FurijatCasesViewModel(
                        instance(),
                        instance(),
                        instance(),
                        list,
                        instance()
                    )
                }
    }

    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are requested first but delivered on a later layout pass, by which time the
        // listener below is installed. Because of that listener, the view's own inset handling
        // never runs.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(NoOpInsetsListener)
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Only these three action types set a title; the bill-number flow also reveals its hint
        // row.
        when (furijatActionType) {
            FurijatActionType.HELP_PRISONER -> setupToolbar(R.string.help_a_prisoner_screen_title)
            FurijatActionType.MOST_DESERVING_CASES -> setupToolbar(R.string.most_deserving_cases)

            FurijatActionType.VALIDATE_BILL_NUMBER -> {
                setupToolbar(R.string.validate_bill_number)
                billNumberHintLinearLayout.visibility = View.VISIBLE
            }
        }
        // The renderer must find its views before callbacks are attached and before the first
        // state arrives.
        renderer.initialiseViews(view)
        // A new adapter is created for every successful list instead of updating an existing one.
        renderer.doOnSuccess { casesList ->
            recyclerView.adapter = FurijatCasesAdapter(casesList)
        }.doOnEmpty {
            // Safe calls mean a no-content layout lacking any of these ids is silently left
            // unchanged.
            noContentView.findViewById<ImageView>(R.id.noContentImageView)
                ?.setImageResource(R.drawable.ic_large_furijat)
            noContentView.findViewById<TextView>(R.id.noContentTitleTextView)
                ?.setText(R.string.no_prisoners_title)
            noContentView.findViewById<TextView>(R.id.noContentMessageTextView)
                ?.setText(R.string.no_prisoners_empty_state_message)
        }.doOnError { title, message, imageRes ->
            setupFullScreenErrorMessageWithRetry(
                view,
                title.text(requireContext()),
                message.text(requireContext()),
                imageRes
            ) {
                // Retry only asks the view model to load again; the outcome arrives through the
                // observer below.
                viewModel.load()
            }
        }

        // Tied to the view lifecycle, so the observer stops when the view is destroyed even though
        // the fragment may live on.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { viewState ->
            viewState.render(renderer)
        })
    }

    /**
     * Returns the insets untouched, so no padding or consumption happens at this view.
     */
    private object NoOpInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View?, insets: WindowInsets): WindowInsets {
            return insets
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_furijat_cases
    /**
     * Takes a string resource id, and it must run after the view exists because it uses the
     * synthetic toolbar reference.
     */
    private fun setupToolbar(title: Int) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = getString(title)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            getNonNullActivity().onBackPressed()
        }
    }

}
