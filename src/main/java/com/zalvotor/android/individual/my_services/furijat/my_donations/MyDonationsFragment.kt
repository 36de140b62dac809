/*
 * Shows the user's donation totals. A Kodein module supplies a token-refreshing donations use
 * case, a view model and a state renderer. onViewCreated registers the renderer callbacks, which
 * fill two text views on success or show a full-screen error whose retry reloads. It then observes
 * the view model's LiveData, so each emitted ViewState renders through the renderer.
 */
package com.zalvotor.android.individual.my_services.furijat.my_donations

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.data.model.MyDonations
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.furijat.usecases.GetMyDonations
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.renderer.ViewState
import kotlinx.android.synthetic.main.fragment_my_donations.*
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class MyDonationsFragment : BaseFragment() {

    /**
     * With allowSilentOverride set to false, binding a type that is already bound without an
     * explicit override raises an error.
     */
    override fun createModule() = Kodein.Module(name = "MyDonationsFragmentModule", allowSilentOverride = false) {

        // The donations use case is wrapped so that the access token is refreshed when needed.
        bind<AsyncUseCase<Unit, MyDonations>>() with Provider(
            contextType,
            TT(object : TypeReference<AsyncUseCase<Unit, MyDonations>>() {})
        ) {
            // Provider builds a new wrapper on every request. The TT type reference keeps the
            // generic arguments Unit and MyDonations, so lookups for exactly that AsyncUseCase
            // type resolve here.
            RefreshTokenUseCase(
                GetMyDonations(
                    instance()
                ),
                instance(),
                instance(),
                instance()
            )
        }

        // Bound under a tag equal to the class's simple name, so only lookups that pass that tag
        // reach this provider.
        bind<MyDonationsViewModel>(MyDonationsViewModel::class.java.simpleName) with provider {
            MyDonationsViewModel(instance(), instance())
        }

        bind<StateRenderer<MyDonations>>() with provider {
            // The renderer is built from the fragment's activity, so it must be resolved while the
            // fragment is attached; the first access happens in onViewCreated.
            StateRenderer<MyDonations>(
                getNonNullActivity(this@MyDonationsFragment),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    override fun getLayoutRes() = R.layout.fragment_my_donations

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Do-nothing WindowInsets listener on the root view: the insets are returned unchanged.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener { _, insets -> insets }

        super.onViewCreated(view, savedInstanceState)

        // Set up toolbar.
        setupToolbar()

        // Callbacks are registered before the LiveData is observed below, so the first emitted
        // state already has handlers.
        renderer.apply {
            initialiseViews(view)
            // The amount is formatted through the sar_template string resource, while billsDonated
            // is shown as is.
            doOnSuccess { myDonations ->
                amountDonatedTextView.text =
                    getString(R.string.sar_template, myDonations.amountDonated)
                billsDonatedTextView.text = myDonations.billsDonated
            } doOnError { title, message, errorImage ->
                setupFullScreenErrorMessageWithRetry(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    errorImage
                ) {
                    // States from a retry come back through the same LiveData observer and
                    // renderer.
                    viewModel.load()
                }
            }
        }

        // Observing with viewLifecycleOwner ties delivery to the view's lifecycle rather than the
        // fragment's.
        viewModel
            .myDonationsLiveData
            .observe(viewLifecycleOwner, Observer<ViewState<MyDonations>> { state -> state.render(renderer) })
    }

    override fun onDestroyView() {
        viewModel.myDonationsLiveData.removeObservers(this)
        super.onDestroyView()
    }


    /**
     * General setup of toolbar.
     * Set the title of the screen, display the home button and add
     * a custom navigation item to support the click action.
     * */
    fun setupToolbar() {
        // The toolbar must become the support action bar before its title and home-up flag are
        // set.
        getNonNullActivity(this).setSupportActionBar(toolbar)
        getNonNullActivity(this).supportActionBar?.title = getString(R.string.my_donations)
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            getNonNullActivity(this).onBackPressed()
        }
    }

    /**
     * Lazy, so the factory is fetched from the container only on first use; ViewModelProviders
     * keeps one view model per fragment scope.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(MyDonationsViewModel::class.java)
    }
    private val renderer by instance<StateRenderer<MyDonations>>()
}
