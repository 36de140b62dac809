/*
 * Shows the details of one Bayanati authorization, received through navigation arguments, as a
 * list of items. The fragment's Kodein module supplies the view model, which is built from a date
 * formatter and that authorization, and a state renderer. Once the view exists, the fragment sets
 * up the toolbar and the list, and registers success and error callbacks on the renderer. It then
 * observes the view model's live data, and each emitted state renders itself through the renderer.
 * On success the list's adapter is replaced; on error a full-screen message is shown.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.BayanatiAuthorization
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.authorization.bayanati.details.usecase.GetBayanatiDetails
import com.zalvotor.android.individual.navArgs
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class BayanatiDetailsFragment : BaseFragment() {

    /**
     * Created on first access through the Kodein-provided factory, so it must not be touched
     * before the fragment's DI is available.
     */
    val viewModel: BayanatiDetailsViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(BayanatiDetailsViewModel::class.java)
    }
    val renderer: StateRenderer<List<Item2>> by instance()

    override fun createModule(): Kodein.Module = Kodein.Module("BayanatiDetailsFragment") {
        // A provider binding builds a new GetBayanatiDetails, wrapped in RefreshTokenUseCase with
        // account and token dependencies, on every lookup.
        bind<AsyncUseCase<String, BayanatiAuthorization>>() with provider {
            RefreshTokenUseCase(
                GetBayanatiDetails(instance()),
                instance<AccountRemote>(),
                instance<TokenExpiryTimer>(),
                instance<TokenStore>()
            )
        }
        bind<BayanatiDetailsViewModel>(tag = BayanatiDetailsViewModel::class.java.simpleName) with provider {
            // The args are read from the fragment's arguments each time this provider runs, so a
            // missing authorization argument fails at view model creation.
            val args: BayanatiDetailsFragmentArgs by navArgs(arguments)
            BayanatiDetailsViewModel(
                instance<DateFormatter>(),
                args.bayanatiAuthorization
            )
        }
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer(
                getNonNullActivity(),
                instance<LogoutManager>(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_bayanati_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Returning the insets unchanged replaces the view's own inset handling.
        view.setOnApplyWindowInsetsListener { _, insets -> insets }
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        // The layout manager is set here, before any success callback assigns an adapter.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)

        // The renderer must bind its views before the callbacks below can run.
        renderer.initialiseViews(view)

        // Each success builds a fresh ItemAdapter2 for the new list instead of updating the old
        // one.
        renderer.doOnSuccess { it ->
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                ItemAdapter2(it)
        }.doOnError { title: Resource, message: Resource, icon: Int ->
            setupFullScreenErrorMessage(
                view,
                title.text(requireContext()),
                message.text(requireContext()),
                icon
            ) {}
        }

        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, and replays
        // the latest state when the view is recreated.
        viewModel.liveData.observe(viewLifecycleOwner) {
            it.render(renderer)
        }
    }

    fun setupToolbar() {
        // The activity's action bar becomes this fragment's toolbar, so the title and up arrow set
        // below apply to it.
        getNonNullActivity().setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title =
            getString(R.string.details)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
