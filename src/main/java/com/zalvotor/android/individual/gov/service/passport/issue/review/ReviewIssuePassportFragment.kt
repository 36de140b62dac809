/*
 * Drives the review step of a passport issuance request. It shows a summary of the request, a
 * preview of the passport photo and the outcome of submitting it. Three StateRenderers are wired
 * to LiveData streams from ReviewIssuePassportViewModel, and each renderer's callbacks are
 * registered before the view model is initialised and observed. The footer button, which calls
 * issuePassport, is enabled only once the required checkboxes are ticked. The transaction result
 * then decides whether the user goes to the OTP screen or to the success screen.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.review

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceReviewDirection
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.createReviewIssuePassportModule
import com.zalvotor.android.individual.gov.service.passport.image_preview.FullScreenImagePreviewActivityArgs
import com.zalvotor.android.individual.gov.service.passport.issue.IssuePassportActivity
import com.zalvotor.android.individual.gov.service.passport.issue.success.PassportIssuedFragmentArgs
import com.zalvotor.android.individual.gov.service.passport.otp.OtpPassportFragmentArgs
import com.zalvotor.android.individual.writeFileToDisk
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.extensions.show
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_review_issue_passport.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import java.io.Serializable

/**
 * The fragment is its own CompoundButton listener because the terms footer gets it through
 * setChangeListener(this), so toggling the terms box re-evaluates the footer button.
 */
class ReviewIssuePassportFragment : BackDropFragment(), CompoundButton.OnCheckedChangeListener {

    override fun createModule(): Kodein.Module = createReviewIssuePassportModule()

    private val currentStepContainer: CurrentStepContainer by instance()
    val renderer: StateRenderer<ReviewIssuePassportViewModel.ViewObject> by instance()
    private val passportPreviewImageRenderer: StateRenderer<ImageSource> by instance()
    private val rendererPassportTransaction: StateRenderer<ReviewIssuePassportViewModel.ReviewPassportViewObject> by instance()
    private val passportStringsResources: IssuePassportActivity.PassportStringsResources by instance()
    /**
     * Built lazily through the Kodein-provided factory and scoped to this fragment, so the
     * instance is shared by every renderer callback and observer below.
     */
    private val viewModel: ReviewIssuePassportViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(ReviewIssuePassportViewModel::class.java)
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_review_issue_passport
    }

    /**
     * A hidden photo checkbox never blocks submission. Minors get it set to GONE, so for a minor
     * this returns true whatever its checked state.
     */
    private fun isPhotoCheckBoxValid(): Boolean {
        return when (photoCheckBox.visibility == View.VISIBLE) {
            true -> photoCheckBox.isChecked
            else -> true
        }
    }

    /**
     * With a null path the lambda yields null, so the preview destination is opened with no
     * argument bundle.
     */
    private fun navigateToImagePreview(imagePath: String?) {
        Navigation.findNavController(requireView()).navigate(R.id.next_image_preview, imagePath?.let { path ->
            FullScreenImagePreviewActivityArgs(getString(passportStringsResources.previewPassportPhotoTitle), path).toBundle()
        })
    }

    private fun setupCheckBoxListeners() {
        photoCheckBox.setOnCheckedChangeListener { _, _ ->
            updateFooterButtonState()
        }
        translatedCheckBox.setOnCheckedChangeListener { _, _ ->
            updateFooterButtonState()
        }
    }

    /**
     * Runs only after the summary has loaded, so the submit click cannot reach issuePassport
     * earlier. isMinor picks which service's terms text the read-more link looks up.
     */
    private fun setupTermsAndConditions(isMinor: Boolean) {
        termsAndConditionsFooter.also {
            it.setChangeListener(this)
            it.setButtonClickListener(View.OnClickListener {
                viewModel.issuePassport()
            })
            val termsAndConditionsTextView: TextView = it.findViewById(R.id.termsAndConditionsTextView)
            termsAndConditionsTextView.setReadMoreClickListener(getString(R.string.terms_and_conditions)) { itView ->
                Navigation.findNavController(itView).navigate(R.id.next_more_info, MoreInformationFragmentArgs(
                    MoreInformation(title = getString(R.string.terms_and_conditions),
                        lookupCode = TextLookUpCodes.TC,
                        individualService = if (isMinor) IndividualService.PASSPORT_MINOR_ISSUE else IndividualService.PASSPORT_ISSUE)).toBundle())
            }
        }
    }

    private fun updatePassportPhotoSection() {
        val passportPhotoSectionTitle: TextView = passportPhotoSection.findViewById(R.id.informationKeyTextView)
        passportPhotoSectionTitle.text = getString(passportStringsResources.passportPhotoHeaderTitle)
    }

    /**
     * All three conditions must hold: terms box selected, translation box checked and the photo
     * rule met. Example: an adult with terms and translation ticked but the photo box unticked
     * gets false, so the button stays disabled.
     */
    private fun updateFooterButtonState() {
        termsAndConditionsFooter.apply {
            setButtonState(when (isCheckBoxSelected()) {
                true -> translatedCheckBox.isChecked && isPhotoCheckBoxValid()
                else -> false
            })
        }
    }

    /**
     * Called for the footer's terms checkbox, which has no lambda listener of its own.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        updateFooterButtonState()
    }

    override fun onDestroyView() {
        viewModel.watch().removeObservers(this)
        viewModel.watchPassportPreInfo().removeObservers(this)
        viewModel.watchTransaction().removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks for a new inset dispatch so the listener registered next runs for this view.
        view.requestApplyInsets()
        // The content takes the bottom inset as padding; the bottom inset is consumed
        view.onWindowInsets { insets ->
            val padding = insets.systemWindowInsetBottom

            contentView.setPadding(0, 0, 0, padding)
            // Scrolls to the bottom of the content. With a 48 px inset, scrollY becomes 48 plus
            // maxScrollAmount, so the footer stays visible above the system bar.
            contentView.scrollY = padding + contentView.maxScrollAmount
            newSystemWindowInsets(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                0
            )
        }
        // The superclass setup runs only after the inset handling is in place.
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SectionItemDecoration(recyclerView.context))

        // The step container supplies the toolbar title through setupToolbar.
        currentStepContainer.initialize(view) { setupToolbar(it) }
        setupCheckBoxListeners()
        updatePassportPhotoSection()

        renderer.initialiseViews(view)
        // On success, fills the header row with the issuance period and the list with the summary
        // items. For a minor the photo confirmation is hidden; otherwise the preview is shown at
        // full height.
        renderer.doOnSuccess {
                headerItem.findViewById<TextView>(R.id.nameTextView)?.text = getString(R.string.issuance_period)
                headerItem.findViewById<TextView>(R.id.valueTextView)?.text = it.renewalPeriod.text(requireContext())
                recyclerView.adapter = ItemAdapter2(it.items)
                if (it.isMinor) {
                    photoCheckBox.visibility = View.GONE
                } else {
                    passportPreviewImageView.showFullHeight(true)
                }
                setupTermsAndConditions(it.isMinor)
            }
            .doOnError { title, message, errorCode ->
                setupFullScreenErrorMessageWithRetry(view, title.text(requireContext()), message.text(requireContext()), errorCode) {
                    // Retry reloads the summary through the view model.
                    viewModel.load()
                }
            }

        rendererPassportTransaction.initialiseViews(view)
        // An OTP direction opens the OTP screen with the beneficiary, period and branch. NEXT
        // opens the success screen only when a transaction is present. Any other direction leaves
        // the user on this screen.
        rendererPassportTransaction.doOnSuccess {
                when(it.direction){

                    ServiceReviewDirection.OTP -> {

                        Navigation.findNavController(view)
                            .navigate(R.id.next_otp,
                                OtpPassportFragmentArgs(
                                    passportBeneficiary = it.passportBeneficiary, issuancePeriod = it.issuancePeriod.text(requireContext()),
                                    branchName = it.branchName
                                ).toBundle())
                    }


                    ServiceReviewDirection.NEXT -> {

                        it.transaction?.let { transaction ->
                            Navigation.findNavController(view).navigate(R.id.next, PassportIssuedFragmentArgs(
                                it.passportBeneficiary, transaction, it.issuancePeriod.text(requireContext()), it.branchName).toBundle())
                        }

                    }
                    else -> {

                    }
                }
            }
            .doOnError { title, message, errorCode ->
                handleError()
                // A 409 replaces the whole content with a full-screen error, whose retry does
                // nothing, and refreshes the options menu. Every other code keeps the form visible
                // and shows a floating error instead.
                when (errorCode) {
                    // HTTP 409 Conflict
                    409 -> {
                        activity?.invalidateOptionsMenu()
                        contentView.visibility = View.GONE
                        errorView.visibility = View.VISIBLE
                        setupFullScreenErrorMessage(view, title.text(requireContext()), message.text(requireContext()), errorCode) { }
                    }
                    else -> {
                        errorView.visibility = View.GONE
                        activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), errorCode)
                    }
                }
            }
        passportPreviewImageRenderer.initialiseViews(view)
        passportPreviewImageRenderer.doOnSuccess { data ->
                if (data != null) {
                    // byteArray holds Base64 text, which is decoded here. A file path wins over
                    // decoded bytes, and with neither an empty string is handed to the image view.
                    val bytes = data.byteArray?.let {
                        Base64.decode(it, Base64.DEFAULT)
                    }
                    val filePath: Serializable = data.filePath ?: bytes ?: ""

                    imagePreviewLinearLayout.visibility = View.VISIBLE
                    previewNotAvailableLinearLayout.visibility = View.GONE
                    passportPreviewImageView.show(filePath, RequestOptions.noTransformation(), R.drawable.passport_placeholder)
                } else {
                    imagePreviewLinearLayout.visibility = View.GONE
                    previewNotAvailableLinearLayout.visibility = View.VISIBLE
                }
            }
            .doOnError { title, message, errorCode ->
                handleError()
                setupFullScreenErrorMessageWithRetry(view, title.text(requireContext()), message.text(requireContext()), errorCode) {
                    // Retry re-runs the preview check rather than the summary load.
                    viewModel.canLoadPreviewImage()
                }
            }
        // Called only after every renderer has its callbacks, so the first emitted states are
        // fully handled.
        viewModel.initialise()

        viewModel.watchPassportPreInfo()
            .observe(viewLifecycleOwner, Observer { it.render(passportPreviewImageRenderer) })
        viewModel.watch().observe(viewLifecycleOwner, Observer { it.render(renderer) })
        viewModel.watchTransaction().observe(viewLifecycleOwner, Observer { it.render(rendererPassportTransaction) })
        // Bytes take precedence over a file path. They are written to a jpg off the main thread
        // and the resulting path is then opened. If the context is gone, the file is null and the
        // preview opens without arguments.
        viewModel.watchShowPassportImage().observe(viewLifecycleOwner, Observer {
            when {
                it?.byteArray != null -> {
                    // GlobalScope is not cancelled with the view, which is why navigation checks
                    // that the view still exists after the write.
                    GlobalScope.launch(Dispatchers.Main) {
                        val file = withContext(Dispatchers.Default) {
                            context?.let { ctx ->
                                it.byteArray.writeFileToDisk(ctx, "passport_image", "jpg")
                            }
                        }
                        if (view != null) navigateToImagePreview(file)
                    }
                }
                it?.filePath != null -> {
                    navigateToImagePreview(it.filePath)
                }
            }
        })
        // The tap only asks the view model; the image to open comes back through
        // watchShowPassportImage.
        passportPreviewImageView.setOnClickListener { viewModel.showImageInFullScreen() }
    }

    /**
     * Installs the fragment's toolbar as the activity's action bar. It applies the title, enables
     * up navigation and shows a close icon instead of the back arrow.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity(this).setSupportActionBar(toolbar)
        getNonNullActivity(this).supportActionBar?.setTitle(title)
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
