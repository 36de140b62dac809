/*
 * Shows the review step of passport renewal and submits it. Three state renderers are fed from
 * view model LiveData. One fills the renewal-period header and item list, one shows the passport
 * photo preview or a not-available notice, and one reacts to the renewal request by going to the
 * success or OTP screen or by showing an error. The submit button in the terms footer is enabled
 * only when every visible confirmation box is checked, and pressing it calls renewPassport.
 * Tapping the preview opens a full-screen view, writing image bytes to a file first when needed.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.review

import android.graphics.Typeface
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.request.RequestOptions
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceReviewDirection
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.createReviewRenewPassportModule
import com.zalvotor.android.individual.gov.service.passport.image_preview.FullScreenImagePreviewActivityArgs
import com.zalvotor.android.individual.gov.service.passport.issue.IssuePassportActivity
import com.zalvotor.android.individual.gov.service.passport.issue.review.ImageSource
import com.zalvotor.android.individual.gov.service.passport.otp.OtpPassportFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.renew.review.ReviewRenewPassportViewModel.ReviewRenewPassportViewObject
import com.zalvotor.android.individual.gov.service.passport.renew.review.ReviewRenewPassportViewModel.ViewObject
import com.zalvotor.android.individual.gov.service.passport.renew.success.PassportRenewedFragmentArgs
import com.zalvotor.android.individual.writeFileToDisk
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.extensions.show
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.TermsAndConditionsFooter
import kotlinx.android.synthetic.main.fragment_review_renew_passport.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ReviewRenewPassportFragment : BackDropFragment(),
    CompoundButton.OnCheckedChangeListener {

    private val currentStepContainer: CurrentStepContainer by instance()
    val renderer: StateRenderer<ViewObject> by instance()
    private val rendererPassportTransaction: StateRenderer<ReviewRenewPassportViewObject> by instance()
    private val passportPreviewImageRenderer: StateRenderer<ImageSource> by instance()

    /**
     * Built on first use from a factory taken from the Kodein container; ViewModelProviders scopes
     * it to this fragment, so the same instance is returned for as long as the fragment lives.
     */
    private val viewModel: ReviewRenewPassportViewModel by lazy {
        ViewModelProviders.of(this, direct.instance())[ReviewRenewPassportViewModel::class.java]
    }
    private val passportStringsResources: IssuePassportActivity.PassportStringsResources by instance()

    override fun getContentLayout(): Int = R.layout.fragment_review_renew_passport

    override fun createModule(): Kodein.Module = createReviewRenewPassportModule()

    /**
     * The observers below are registered with the fragment itself as owner, which outlives its
     * view. Removing them here keeps a recreated view from getting a second set of observers and
     * keeps callbacks from reaching views that no longer exist.
     */
    override fun onDestroyView() {
        viewModel.getLiveData().removeObservers(this)
        viewModel.getPassportPreInfoLiveData().removeObservers(this)
        viewModel.showPassportImageInFullScreenLiveData.removeObservers(this)
        viewModel.transactionLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The bottom inset (for example a keyboard height of 800 px) becomes bottom padding on
        // contentView, and the scroll moves down by that amount plus maxScrollAmount. The lambda's
        // result keeps the left, top and right values and sets the bottom to 0.
        view.onWindowInsets {
            contentView.setPadding(0, 0, 0, it.systemWindowInsetBottom)
            contentView.scrollY = it.systemWindowInsetBottom + contentView.maxScrollAmount
            newSystemWindowInsets(
                it.systemWindowInsetLeft,
                it.systemWindowInsetTop,
                it.systemWindowInsetRight,
                0
            )
        }
        super.onViewCreated(view, savedInstanceState)

        recyclerView.run {
            layoutManager = LinearLayoutManager(this@ReviewRenewPassportFragment.context)
            addItemDecoration(SectionItemDecoration(recyclerView.context))
        }

        // The step container passes a title string, which becomes the toolbar title.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }

        setupCheckBoxListeners()

        renderer.initialiseViews(view)
        renderer
            .doOnSuccess { viewObject ->
                headerItem.findViewById<TextView>(R.id.nameTextView)?.apply {
                    text = getString(R.string.renewal_period)
                    typeface = Typeface.DEFAULT_BOLD
                }
                headerItem.findViewById<TextView>(R.id.valueTextView)?.apply {
                    val renewalPeriod = viewObject.renewalPeriod
                    text = renewalPeriod.text(requireContext())
                }
                recyclerView.adapter = ItemAdapter2(viewObject.items)
                containerLinearLayout.visibility = VISIBLE

                // For a minor the photo checkbox is hidden, and photoConfirmed then counts it as
                // confirmed. Otherwise the preview image is shown at full height.
                if (viewObject.isMinor) {
                    photoCheckBox.visibility = GONE
                } else {
                    passportPreviewImageView.showFullHeight(true)
                }

                // Runs on every successful load, so the footer listeners are set again, and the
                // terms link uses the current minor flag.
                setupTermsFooter(viewObject.isMinor)
            }
            .doOnError { title, message, code ->
                view?.let {
                    setupFullScreenErrorMessageWithRetry(
                        it,
                        title.text(requireContext()),
                        message.text(requireContext()),
                        code
                    ) {
                        // Retry reloads the whole review from the view model.
                        viewModel.load()
                    }
                }
            }

        rendererPassportTransaction.initialiseViews(view)
        rendererPassportTransaction
            .doOnSuccess { vo ->
                when (vo.direction) {
                    ServiceReviewDirection.NEXT -> {
                        // Navigation to the success screen happens only when a transaction is
                        // present; with a null transaction nothing happens.
                        vo.transaction?.let { transaction ->
                            view.findNavController().navigate(
                                R.id.next,
                                PassportRenewedFragmentArgs(
                                    vo.passportBeneficiary,
                                    transaction,
                                    vo.renewalPeriod.text(requireContext()),
                                    vo.pdfFilePath
                                ).toBundle()
                            )
                        }
                    }
                    // OTP carries only the beneficiary and the renewal period text to the OTP
                    // screen.
                    ServiceReviewDirection.OTP -> view.findNavController().navigate(
                        R.id.next_otp, OtpPassportFragmentArgs(
                            vo.passportBeneficiary, vo.renewalPeriod.text(requireContext())
                        ).toBundle()
                    )
                    else -> {
                    }
                }
            }
            .doOnError { title, message, code ->
                handleError()
                // An error code of 409 replaces the form with a full-screen error, with no retry
                // action. Any other code hides the error view, keeps the form and shows a floating
                // error.
                when {
                    code == 409 -> {
                        activity?.invalidateOptionsMenu()
                        contentView.visibility = GONE
                        errorView.visibility = VISIBLE

                        view.setupFullScreenErrorMessage(
                            title.text(requireContext()), message.text(requireContext()), code
                        ) {}
                    }
                    else -> {
                        errorView.visibility = GONE
                        activity?.showFloatingError(
                            title.text(requireContext()), message.text(requireContext()), code
                        )
                    }
                }
            }

        passportPreviewImageRenderer.initialiseViews(view)
        passportPreviewImageRenderer.doOnSuccess {
            // A null image source shows the not-available notice instead of the preview.
            if (it != null) {
                val source = it.byteArray?.let { bytesString ->
                    Base64.decode(bytesString, Base64.DEFAULT)
                }
                // A file path wins over the Base64-decoded bytes. If both are null, an empty
                // string is passed to show.
                val file = it.filePath ?: source ?: ""
                imagePreviewLinearLayout.visibility = VISIBLE
                previewNotAvailableLinearLayout.visibility = GONE
                passportPreviewImageView.show(
                    file,
                    placeholder = R.drawable.passport_placeholder,
                    requestOptions = RequestOptions.noTransformation()
                )
            } else {
                imagePreviewLinearLayout.visibility = GONE
                previewNotAvailableLinearLayout.visibility = VISIBLE
            }
        }.doOnError { title, message, code ->
            handleError()
            setupFullScreenErrorMessageWithRetry(
                view,
                title.text(requireContext()),
                message.text(requireContext()),
                code
            ) {
                // Retry asks the view model again whether the preview image can be loaded.
                viewModel.canLoadPreviewImage()
            }
        }

        viewModel.initialize()

        viewModel.showPassportImageInFullScreenLiveData.observe(this, Observer {
            // Bytes are checked before a file path, so a source that has both opens through a
            // newly written file. A null value, or one with neither, does nothing.
            when {
                it?.byteArray != null -> {
                    // The file is written on Dispatchers.Default and navigation resumes on Main.
                    // If the context is gone, imagePath is null.
                    GlobalScope.launch(Dispatchers.Main) {
                        val imagePath = withContext(Dispatchers.Default) {
                            // The image bytes are written to a file so the preview screen can open them by path
                            context?.let { context ->
                                it.byteArray.writeFileToDisk(context, "passport_image", "jpg")
                            }
                        }
                        // The write may end after the view is destroyed, so navigation is skipped
                        // when there is no view.
                        if (view != null) navigateToImagePreview(imagePath)
                    }
                }
                it?.filePath != null -> {
                    navigateToImagePreview(it.filePath)
                }
            }
        })

        // Each LiveData value renders itself into its matching renderer, which runs the success or
        // error handlers set up above.
        viewModel.getPassportPreInfoLiveData().observe(this, Observer {
            it.render(passportPreviewImageRenderer)
        })

        viewModel.getLiveData().observe(this, Observer {
            it.render(renderer)
        })
        viewModel.transactionLiveData.observe(this, Observer {
            it.render(rendererPassportTransaction)
        })


        // Tapping the preview asks the view model for the full-screen image, which comes back
        // through showPassportImageInFullScreenLiveData.
        InstrumentationCallbacks.setOnClickListenerCalled(passportPreviewImageView, View.OnClickListener {
            viewModel.showImageInFullScreen()
        })
    }

    /**
     * With a null path, navigation still happens, but with no arguments bundle.
     */
    private fun navigateToImagePreview(imagePath: String?) {
        requireView().findNavController().navigate(
            R.id.next_image_preview,
            imagePath?.let {
                FullScreenImagePreviewActivityArgs(
                    getString(passportStringsResources.previewPassportPhotoTitle),
                    it
                ).toBundle()
            })
    }

    /**
     * Installs the layout toolbar as the activity's action bar, with a close icon as the up
     * navigation.
     */
    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    private fun setupCheckBoxListeners() {
        // Both confirmation boxes recompute the submit button state on every change.
        photoCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateButtonState()
        }

        translatedCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateButtonState()
        }
    }

    private fun setupTermsFooter(minor: Boolean) {
        val termsFooter: TermsAndConditionsFooter = termsAndConditionsFooter
        // The fragment listens to the footer's own checkbox through onCheckedChanged.
        termsFooter.setChangeListener(this)
        termsFooter.setButtonClickListener {
            viewModel.renewPassport()
        }
        // The read-more link opens the terms text looked up by the TC code for the matching
        // service.
        termsFooter.findViewById<TextView>(R.id.termsAndConditionsTextView).setReadMoreClickListener(
            getString(R.string.terms_and_conditions)
        ) {
            it.findNavController()
                .navigate(R.id.next_more_info,
                    MoreInformationFragmentArgs(
                        MoreInformation(
                            getString(R.string.terms_and_conditions), TextLookUpCodes.TC, when (minor) {
                                // The minor flag from the loaded view object picks the minor or
                                // the adult renewal service.
                                true -> IndividualService.PASSPORT_MINOR_RENEW
                                else -> IndividualService.PASSPORT_RENEW
                            }
                        )
                    ).toBundle()
                )
        }
    }

    /**
     * The button is enabled only when all three checks hold. For a minor the photo box is hidden,
     * so ticking the footer and translated boxes is enough.
     */
    private fun updateButtonState() {
        termsAndConditionsFooter.setButtonState(
            termsAndConditionsFooter.isCheckBoxSelected()
                    && translatedCheckBox.isChecked
                    && photoConfirmed
        )
    }

    /**
     * A photo box that is not VISIBLE (GONE or INVISIBLE) counts as confirmed.
     */
    val photoConfirmed: Boolean
        get() = when (photoCheckBox.visibility) {
            View.VISIBLE -> photoCheckBox.isChecked
            else -> true
        }

    /**
     * Called for the terms footer checkbox registered in setupTermsFooter.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        updateButtonState()
    }

}
