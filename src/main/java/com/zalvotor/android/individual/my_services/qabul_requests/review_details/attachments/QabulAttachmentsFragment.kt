/*
 * Shows the attachments of a qabul request and opens a chosen file through a viewer Intent.
 * createModule binds a repository, a GetQabulAttachment use case wrapped in RefreshTokenUseCase, a
 * view model built from the navigation argument, and a StateRenderer. onViewCreated initialises
 * the view model, fills the description and item list from liveData, and passes each state of
 * viewAttachmentLiveData to the renderer. On success the renderer starts the Intent; on error it
 * shows a floating error. Tapping an item calls onFileSelected, which drives
 * viewAttachmentLiveData.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.review_details.attachments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.QabulAttachment
import com.zalvotor.android.data.repository.qabul.QabulRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.qabul_requests.review_details.attachments.usecase.GetQabulAttachment
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import kotlinx.android.synthetic.main.fragment_qabul_attachments.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class QabulAttachmentsFragment : BaseFragment() {
    /**
     * Resolved lazily on first use in onViewCreated, through the injected factory.
     * ViewModelProviders keeps one instance per fragment scope, so it survives configuration
     * changes.
     */
    private val viewModel by lazy {
        ViewModelProviders
            .of(this, direct.instance<ViewModelProvider.Factory>())
            .get(QabulAttachmentsViewModel::class.java)
    }
    val renderer by instance<StateRenderer<Intent>>()
    private val args: QabulAttachmentsFragmentArgs by navArgs()

    override fun createModule() = Kodein.Module("QabulAttachmentsModule") {
        bind<QabulRepository>() with provider {
            QabulRepository(
                instance<IndividualRemote>(),
                instance<LocalDataSource<QabulAttachment>>()
            )
        }
        // Declaring the local with the interface type makes the provider's result match the bound
        // AsyncUseCase type instead of the concrete RefreshTokenUseCase.
        bind<AsyncUseCase<GetQabulAttachment.Input, QabulAttachment>>() with provider {
            val useCase: AsyncUseCase<GetQabulAttachment.Input, QabulAttachment> = RefreshTokenUseCase(
                GetQabulAttachment(instance<QabulRepository>()),
                instance<AccountRemote>(),
                instance<TokenExpiryTimer>(),
                instance<TokenStore>()
            )
            useCase
        }
        // The tag is the class simple name, and args.qabulRequest is read each time this provider
        // runs.
        bind<QabulAttachmentsViewModel>(tag = QabulAttachmentsViewModel::class.java.simpleName) with provider {
            QabulAttachmentsViewModel(
                args.qabulRequest,
                instance<AppPreferences>(),
                instance<AsyncUseCase<GetQabulAttachment.Input, QabulAttachment>>(),
                instance<ErrorHandler>(),
                instance<PdfViewerIntentFactory>()
            )
        }
        // getNonNullActivity requires the fragment to be attached whenever this provider is
        // resolved.
        bind<StateRenderer<Intent>>() with provider {
            StateRenderer<Intent>(
                getNonNullActivity(),
                instance<LogoutManager>(),
                1,
                false,
                loadingMessage = R.string.loading_qabul_attachment,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    override fun getLayoutRes() = R.layout.fragment_qabul_attachments

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The listener hands the insets back untouched, replacing this view's default inset
        // handling.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener { _, insets -> insets }

        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Runs on every onViewCreated, including when the view is recreated from the back stack,
        // before any observer is attached.
        with(viewModel) {
            initialize()
        }

        setupToolbar()

        // RecyclerView items divider
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                marginStart = resources.getDimensionPixelSize(R.dimen.margin_16)
            )
        )

        viewModel.liveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { viewObject ->
                contentTextView.text = viewObject.description
                // Each emission builds a fresh adapter, replacing the whole list. A click passes
                // the item and a Context to onFileSelected.
                recyclerView.adapter = ItemAdapter2(
                    viewObject.items,
                    itemClickListener = { viewModel.onFileSelected(it, requireContext()) }
                )
            }
        )

        renderer.initialiseViews(view)
        // Success carries a ready Intent, which is launched with the fragment's context.
        renderer.doOnSuccess {
            requireContext().startActivity(it)
        }.doOnError { title, message, code ->
            activity?.showFloatingError(
                title.text(requireContext()),
                message.text(requireContext()),
                code
            )
        }

        viewModel.viewAttachmentLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Callbacks are registered above before this observer, so a state already held by
                // the LiveData finds them in place.
                it.render(renderer)
            }
        )
    }

    /**
     * Makes the layout toolbar the activity's action bar. The up arrow defers to the activity's
     * back handling rather than navigating directly.
     */
    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(toolbar)

        getNonNullActivity().supportActionBar?.setTitle(getString(R.string.request_content))
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar.setNavigationOnClickListener {
            getNonNullActivity().onBackPressed()
        }
    }
}
