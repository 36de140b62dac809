/*
 * Shows the documents available for delivery, lets the user check one and moves on to the
 * delivery-details step with that document. A Kodein module scoped to this fragment wires the view
 * model, a list renderer and a step container. Renderer callbacks are registered before the view
 * model is initialised. Three LiveData streams then drive the screen: list state goes to the
 * renderer, the selection state enables the button, and the go-next event navigates and advances
 * the step indicator.
 */
package com.zalvotor.android.individual.my_services.document_delivery.create

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.DocumentDeliveryListModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.delivery.details.AddDeliveryDetailsFragmentArgs
import com.zalvotor.android.individual.gov.service.delivery.details.usecase.GetDocumentsAvailableForDelivery
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AccountRemote
import kotlinx.android.synthetic.main.fragment_select_document.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SelectDocumentFragment : BackDropFragment() {

    override fun getContentLayout(): Int = R.layout.fragment_select_document

    override fun createModule() = Kodein.Module("SelectDocumentModel") {

        // The document fetch is wrapped in RefreshTokenUseCase, which also receives the account
        // remote, the expiry timer and the token store, so the view model only sees the wrapped
        // use case.
        bind<AsyncUseCase<Unit, DocumentDeliveryListModel>>() with provider {
            val useCase: AsyncUseCase<Unit, DocumentDeliveryListModel> = RefreshTokenUseCase(
                GetDocumentsAvailableForDelivery(
                    instance(),
                    instance(),
                    instance()
                ),
                instance<AccountRemote>(),
                instance<TokenExpiryTimer>(),
                instance<TokenStore>()
            )
            useCase
        }

        // Tagged with the class's simple name. The fragment never reads this binding directly; it
        // gets its view model through the ViewModelProvider.Factory resolved in viewModel below.
        bind<SelectDocumentViewModel>(SelectDocumentViewModel::class.java.simpleName) with provider {
            SelectDocumentViewModel(
                instance(),
                instance(),
                instance()
            )
        }

        // Loading state is drawn into fullLoadingView with the loading message and animation given
        // here.
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingMessage = R.string.loading_information,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // Receives this fragment; the title it reports during initialize is passed on to
        // setupToolbar.
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(
                instance(),
                this@SelectDocumentFragment
            )
        }
    }

    val renderer by instance<StateRenderer<List<Item2>>>()

    /**
     * Lazy, so the provider is first built when the view model is first touched in onViewCreated.
     */
    val viewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[SelectDocumentViewModel::class.java]
    }

    val currentStepContainer by instance<CurrentStepContainer>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener returns the insets unchanged, which replaces the view's default inset
        // handling so no system padding is applied here.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener { _, insets -> insets }
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }

        renderer.initialiseViews(view)

        // Any error hides the button, clears the title and shows a full-screen message whose retry
        // action calls load again.
        val onError = { title: Resource, message: Resource, icon: Int ->
            chooseAddressButton.visibility = View.GONE
            getNonNullActivity().supportActionBar?.title = ""
            handleError()
            setupFullScreenErrorMessage(
                view = view,
                title = title.text(requireContext()),
                message = message.text(requireContext()),
                code = icon
            ) {
                viewModel.load()
            }
        }

        // The first result creates the adapter and reveals the button. Later results, such as
        // those after a checkbox change, update the existing adapter instead of replacing it.
        val onSuccess = { result: List<Item2> ->
            if (recyclerView.adapter == null) {
                recyclerView.adapter = ItemAdapter2(result, itemClickListener = { index ->
                    viewModel.setChecked(index)
                })
                chooseAddressButton.visibility = View.VISIBLE
            } else {
                (recyclerView.adapter as ItemAdapter2).update(result)
            }
        }

        val onLoading = {
            chooseAddressButton.visibility = View.GONE
        }

        // Callbacks are registered before initialize and observe, so the first emitted state
        // already has handlers.
        renderer.doOnLoading(onLoading)
            .doOnSuccess(onSuccess)
            .doOnError(onError)

        viewModel.initialize()

        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        viewModel.isSelectedLiveData().observe(viewLifecycleOwner, Observer { selected ->
            chooseAddressButton.isEnabled = selected
        })

        // The event's holderId and documentId, plus the whole model, become navigation arguments.
        // The step indicator advances only after navigate returns.
        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer {
            Navigation.findNavController(view).navigate(
                R.id.next,
                AddDeliveryDetailsFragmentArgs(
                    it.holderId,
                    it.documentId,
                    it
                ).toBundle()
            )
            currentStepContainer.showNext()
        })

        chooseAddressButton.setOnClickListener {
            viewModel.onChooseAddressClicked()
        }
    }

    /**
     * Installs the layout's toolbar as the action bar and shows a close icon in place of the usual
     * up arrow.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
