/*
 * Shows a review screen for a taqdeer request and submits it. The Kodein module builds the view
 * model from the navigation arguments, wraps request creation in session and token refreshing, and
 * sets up a state renderer that shows a loading message. onViewCreated binds the view model's list
 * data to the RecyclerView and the attachment preview, then sends each submission result through
 * the renderer. On success it opens the success screen and clears the back stack down to an
 * earlier step, chosen by beneficiary type. On error it hides the inline error view and shows a
 * floating error instead.
 */
package com.zalvotor.android.individual.my_services.taqdeer.review

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.data.model.EmptyTransactionType
import com.zalvotor.android.data.model.TaqdeerBeneficiaryType
import com.zalvotor.android.data.model.TaqdeerRequestInput
import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.navArgs
import com.zalvotor.android.individual.common.picker.result.getFileSizeToDisplay
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.my_services.taqdeer.personal_information.PersonalInformationViewObject
import com.zalvotor.android.individual.my_services.taqdeer.success.TaqdeerSuccessFragmentArgs
import com.zalvotor.android.individual.my_services.taqdeer.usecase.CreateTaqdeerRequest
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_review_taqdeer.*
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReviewTaqdeerFragment : BackDropFragment() {
    override fun createModule(): Kodein.Module = Kodein.Module("ReviewTaqdeerModule") {
        // The arguments are read lazily through the delegate, so they are only touched when the
        // view model provider runs.
        val args by navArgs<ReviewTaqdeerFragmentArgs>(arguments)
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), this@ReviewTaqdeerFragment)
        }
        bind<AsyncUseCase<TaqdeerRequestInput, TaqdeerRequestSummaryModel>>() with provider {
            // CreateTaqdeerRequest is wrapped by refreshServiceSessionWith first and then by
            // RefreshTokenUseCase. Whatever asks for this use case gets the outermost wrapper.
            RefreshTokenUseCase(refreshServiceSessionWith(CreateTaqdeerRequest(instance(), instance()), instance()), instance(), instance(), instance())
        }
        // Bound under the class's simple name as a tag, so a lookup must use the same tag to find
        // this provider.
        bind<ReviewTaqdeerViewModel>(ReviewTaqdeerViewModel::class.java.simpleName) with provider {
            ReviewTaqdeerViewModel(args.selectServicesViewObject, instance(), instance(), instance())
        }
        bind<StateRenderer<String>>() with provider {
            // The loading message and animation appear while the request is being submitted.
            StateRenderer<String>(getNonNullActivity(), instance(), 1, false, loadingMessage = R.string.submitting_taqdeer_request, loadingAnimation = R.drawable.individual_anim_loading_primary)
        }
    }

    /**
     * Lazy, so the factory lookup waits until first use in onViewCreated. Going through
     * ViewModelProviders keeps the same instance across configuration changes.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, (this as KodeinAware).direct.instance<ViewModelProvider.Factory>()).get(ReviewTaqdeerViewModel::class.java)
    }
    val currentStepContainer: CurrentStepContainer by instance()
    val renderer: StateRenderer<String> by instance()
    val taqdeerBeneficiaryType: TaqdeerBeneficiaryType by instance()

    /**
     * Gives the screen that success navigation pops back to, removing that screen as well. For
     * example, OTHERS pops to the add-authorized-person screen, and any other type pops to the
     * personal-information screen.
     */
    fun getPopUpDestinationId(): Int {
        return if (taqdeerBeneficiaryType == TaqdeerBeneficiaryType.OTHERS)
            R.id.fragment_add_authorized_person
        else R.id.fragment_add_personal_information
    }

    fun showAttachment(viewObject: PersonalInformationViewObject) {

        // An empty path means there is no attachment, so nothing in this method is made visible.
        if(viewObject.filePath.isNotEmpty()) {

            // The match on the type string is exact. Any other value shows neither preview, but
            // the hint and the section below are still made visible.
            when (viewObject.fileTypeInfo.type) {
                "image/" -> {
                    attachedImageView.visibility = View.VISIBLE
                    attachedImageView.setOnClickListener {
                        viewObject.display(
                            requireView(),
                            requireActivity(),
                            viewObject.filePath,
                            viewObject.fileTypeInfo,
                            getString(R.string.preview_photo)
                        )
                    }
                    Glide
                        .with(this)
                        .load(viewObject.filePath)
                        .into(attachedImageView)
                }
                "application/" -> {

                    pdfAttachLinearLayout.visibility = View.VISIBLE
                    pdfAttachLinearLayout.setOnClickListener {
                        viewObject.display(
                            requireView(),
                            requireActivity(),
                            viewObject.filePath,
                            viewObject.fileTypeInfo
                        )
                    }
                    // The displayed name is the last path segment, so "/a/b/report.pdf" shows
                    // "report.pdf".
                    pdfNameTextView.text = viewObject.filePath.split("/").last()
                    pdfSizeTextView.text = getFileSizeToDisplay(requireContext(),viewObject.fileSize)
                }
            }

            tapToPreviewInFullScreen.visibility = View.VISIBLE

            medicalCertificateSection.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The bottom inset becomes bottom padding and an extra scroll offset on the content. The
        // insets passed on are rebuilt with the bottom set to 0.
        view.onWindowInsets {
            contentView.setPadding(0, 0, 0 , it.systemWindowInsetBottom)
            contentView.setScrollY(contentView.maxScrollAmount + it.systemWindowInsetBottom )
            newSystemWindowInsets(it.systemWindowInsetLeft, it.systemWindowInsetTop, it.systemWindowInsetRight, 0)
        }
        super.onViewCreated(view, savedInstanceState)
        // setupToolbar is handed over as a callback that receives the step title.
        currentStepContainer.initialize(view,::setupToolbar)
        renderer.initialiseViews(view)
        renderer
            .doOnSuccess {
                // The renderer's success value is passed into the success screen's arguments
                // together with an empty taqdeer transaction.
                view.findNavController().navigate(R.id.next_success, TaqdeerSuccessFragmentArgs(it, EmptyTransaction(EmptyTransactionType.TAQDEER)).toBundle(), NavOptions.Builder().setPopUpTo(getPopUpDestinationId(), true).build())
            }
            .doOnError{ title, msg, duration ->
                requireView().findViewById<View>(R.id.errorView).visibility = View.GONE
                activity?.showFloatingError(title.text(requireContext()),msg.text(requireContext()),duration)
            }
        // Initialised before the LiveData observers are attached below.
        viewModel.initialize()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SectionItemDecoration(recyclerView.context))
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            // A new adapter replaces the old one on every emission instead of updating it.
            recyclerView.adapter = ItemAdapter2(it.items)
            showAttachment(it.personalInformationViewObject)
        })

            // Each submission state is drawn by the renderer, which calls the success or error
            // callbacks set above.
            viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer {
                it.render(renderer)
            })
        submitRequestButton.setOnClickListener {
            // Only starts the submission; the result comes back through goNextLiveData.
            viewModel.goNext()
        }
    }

    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set after the action bar setup, so the close icon replaces the default up arrow.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Layout id handed to the base class.
     */
    override fun getContentLayout(): Int = R.layout.fragment_review_taqdeer
}
