/*
 * Shows the details of a minor's passport request as a list and opens the rejection-reasons screen
 * when asked. A Kodein module builds the view model from a passport-fetching use case wrapped for
 * token refresh, along with a state renderer. onViewCreated first wires the renderer's success and
 * error callbacks, then initialises the view model and observes its two LiveData streams. Passport
 * states are rendered either into an ItemAdapter2 list or as a full-screen error with retry, and
 * each emitted rejection reason becomes navigation arguments for the next screen.
 */
package com.zalvotor.android.individual.gov.service.passport.minor_request.details

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.passport.minor_request.reject_reasons.RejectReasonsFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.minor_request.usecase.GetMinorPassport
import com.zenrenex.common.decoration.ReadMoreItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import kotlinx.android.synthetic.main.fragment_view_minor_passport_request.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ViewMinorPassportRequestFragment : BaseFragment() {
    /**
     * Created on first access and scoped to this fragment through ViewModelProviders.of, so the
     * same instance outlives configuration changes; the factory comes from the Kodein container.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
                .get(ViewMinorPassportRequestViewModel::class.java)
    }

    private val minorPassportRenderer: StateRenderer<List<Item2>> by instance()

    override fun getLayoutRes(): Int = R.layout.fragment_view_minor_passport_request

    override fun createModule() = Kodein.Module("ViewMinorPassportRequestFragmentModule") {

        // A provider binding builds a fresh wrapper on every lookup, so the view model binding
        // below gets its own instance.
        bind<AsyncUseCase<String, MinorPassport>>() with provider {
            // wraps the use case so that the access token is refreshed when needed
            val useCase: AsyncUseCase<String, MinorPassport> = RefreshTokenUseCase(
                    GetMinorPassport(instance<IndividualRemote>()),
                    instance<AccountRemote>(),
                    instance<TokenExpiryTimer>(),
                    instance<TokenStore>()
            )
            useCase
        }

        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer(this@ViewMinorPassportRequestFragment.nonNullActivity,
                    instance<LogoutManager>(),
                    1,
                    contentViewId = 2131297023,
                    loadingAnimation = R.drawable.individual_anim_loading_primary)
        }

        // The binding is tagged with the class's simple name, so any lookup of this view model
        // must use that same tag.
        bind<ViewMinorPassportRequestViewModel>(ViewMinorPassportRequestViewModel::class.java.simpleName) with provider {
            ViewMinorPassportRequestViewModel(
                    instance<PersonDetails>(),
                    instance<AsyncUseCase<String, MinorPassport>>(),
                    instance<ErrorHandler>(),
                    instance<DateFormatter>(),
                    instance<AppPreferences>()
            )
        }
    }
    override fun onDestroyView() {
        viewModel.minorPassportLiveData.removeObservers(this)
        viewModel.rejectionReasonLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting this listener replaces the view's own insets handling; the listener hands the
        // insets back unchanged instead of applying or consuming them itself.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(InsetsPassthroughListener)
        super.onViewCreated(view, savedInstanceState)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ViewMinorPassportRequestFragment.context)
            addItemDecoration(SectionItemDecoration(context))
            addItemDecoration(ReadMoreItemDecoration(context, ReadMoreItemDecoration.DividerPosition.TOP))
        }
        setupToolbar()

        // The callbacks are registered before the LiveData is observed below, so they are already
        // in place when the first state is rendered.
        with(minorPassportRenderer) {
            initialiseViews(view)

            doOnSuccess { items ->
                recyclerView.adapter = ItemAdapter2(items) {
                    viewModel.onSelected()
                }
            }.doOnError { title, message, icon ->
                view.setupFullScreenErrorMessageWithRetry(
                        title = title.text(requireContext()),
                        message = message.text(requireContext()),
                        code = icon
                ) { viewModel.getMinorPassport() }
            }
        }
        // initialise runs before the observers attach; both observers use viewLifecycleOwner, so
        // they stop when the view is destroyed.
        viewModel.initialise()
        viewModel.minorPassportLiveData.observe(viewLifecycleOwner, Observer {
            it.render(minorPassportRenderer)
        })
        viewModel.rejectionReasonLiveData.observe(viewLifecycleOwner, Observer {
            // The emitted value is packed into RejectReasonsFragmentArgs, so its type must match
            // what that destination expects.
            val bundle = RejectReasonsFragmentArgs(it).toBundle()
            Navigation.findNavController(requireView()).navigate(R.id.next_reject_reasons, bundle)
        })
    }

    fun setupToolbar() {
        nonNullActivity.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.title = getString(R.string.passport_request)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The navigation icon is set after home-as-up is enabled, so the close icon replaces
            // the default up arrow on the toolbar.
            toolbar.setNavigationIcon(R.drawable.ic_close_white)
        }
    }

    /**
     * Stateless, so a single object instance can serve as the listener for every view.
     */
    private object InsetsPassthroughListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View?, insets: WindowInsets): WindowInsets {
            return insets
        }
    }
}
