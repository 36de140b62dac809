/*
 * Runs one step of the passport issue flow: the user picks a five- or ten-year issuance period,
 * checks the beneficiary's details, may attach a file, and moves on to review. The fragment gets
 * its dependencies from a Kodein module and passes view-model state to a StateRenderer whose
 * success callback fills the form. LiveData streams control the review button's enabled state,
 * navigation to the review step and showing the attachment section. File picker results come back
 * through onActivityResult into FilePickerViewModel, and its attachment updates are forwarded to
 * the passport view model. The period listener is bound before the view models are initialized and
 * the renderer is wired.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.add_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.common.picker.PickerType
import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.createPassportPeriodModule
import com.zalvotor.android.individual.gov.service.passport.issue.IssuePassportActivity
import com.zalvotor.android.individual.gov.service.passport.issue.review.ReviewIssuePassportFragmentArgs
import com.zalvotor.android.network.models.PassportPeriod
import com.google.android.material.textfield.TextInputEditText
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.loadImage
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.CustomTextInputLayout
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AddPassportPeriodFragment : BackDropFragment() {

    /**
     * Renders the view model's state; initialiseViews must be called with the root view before any
     * state is rendered.
     */
    val renderer: StateRenderer<AddPassportPeriodViewModel.IssuePassportPeriodViewObject> by instance()
    private val currentStepContainer: CurrentStepContainer by instance()
    private val passportStringsResources: IssuePassportActivity.PassportStringsResources by instance()

    /**
     * Injected flag, separate from the isMinor field of the rendered view object; here it only
     * controls bindSubTitle.
     */
    private val isMinor: Boolean by instance()

    /**
     * Lazy, so the view model is created on first use after dependency lookup is available, using
     * the factory resolved through direct.instance().
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance()).get(AddPassportPeriodViewModel::class.java)
    }

    override fun onDestroyView() {
        viewModel.watch().removeObservers(this)
        viewModel.watchIsEnabled().removeObservers(this)
        viewModel.watchReviewPassport().removeObservers(this)
        super.onDestroyView()
    }

    /**
     * Supplies the Kodein module for this screen.
     */
    override fun createModule(): Kodein.Module = createPassportPeriodModule()

    override fun getContentLayout(): Int = R.layout.fragment_add_passport_period

    private val filePickerViewModel by lazy {
        ViewModelProviders.of(this, direct.instance()).get(FilePickerViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The bottom system inset becomes padding on the content, and the scroll position is
        // pushed down by it. For a 600 px keyboard, the padding is 600 and scrollY is 600 plus
        // maxScrollAmount. The insets passed on have their bottom set to 0, so the bottom space is
        // not applied twice.
        view.requestApplyInsets()
        view.onWindowInsets { insets ->
            contentView.setPadding(0 , 0 ,0 , insets.systemWindowInsetBottom)
            contentView.apply {
                scrollY = insets.systemWindowInsetBottom + maxScrollAmount
            }
            newSystemWindowInsets(insets.systemWindowInsetLeft , insets.systemWindowInsetTop , insets.systemWindowInsetRight , 0)
        }
        super.onViewCreated(view, savedInstanceState)
        currentStepContainer.initialize(view) { setupToolbar(it) }

        // Bound before the renderer's success callback can run, so forcing the five-year button
        // for under-21 users also reaches setIssuancePeriod.
        bindPeriodTypeSelection()
        bindSubTitle()
        viewModel.initialize()
        filePickerViewModel.initialize()

        renderer.initialiseViews(view)

        renderer.doOnSuccess {
            // Under 21 only the five-year period is allowed. The ten-year option is hidden, and
            // checking five years fires the period listener with FIVE_YEAR.
            if (it.isAgeLessThan21) {
                view.findViewById<RadioButton>(R.id.tenYearsRadioButton).visibility = View.GONE
                view.findViewById<RadioButton>(R.id.fiveYearRadioButton).isChecked = true
            }

            if(it.showHohSection)
                view.findViewById<LinearLayout>(R.id.hohLinearLayout).visibility =  View.VISIBLE

            view.findViewById<TextInputEditText>(R.id.nameEditText).setText(it.userName)
            view.findViewById<TextInputEditText>(R.id.ninEditText).setText(it.userNin)
            // A minor gets the editable full-name field and no picture block. Otherwise the
            // beneficiary image is loaded, with ic_authoriser passed as the drawable argument, and
            // the picture block is shown.
            view.findViewById<LinearLayout>(R.id.beneficiaryPictureLayout).apply{
                if (it.isMinor) {
                    view.findViewById<CustomTextInputLayout>(R.id.fullNameTextInputLayout).visibility =  View.VISIBLE
                    visibility = View.GONE
                } else {
                    view.findViewById<CustomTextInputLayout>(R.id.fullNameTextInputLayout).visibility =  View.GONE
                    view.findViewById<ImageView>(R.id.beneficiaryPictureImageView)
                        .loadImage(this@AddPassportPeriodFragment, it.passportBeneficiaryImage, R.drawable.ic_authoriser)
                    visibility = View.VISIBLE
                }
            }
            // A null Arabic name is shown as "-".
            view.findViewById<TextView>(R.id.beneficiaryFullNameTextView).text = it.passportBeneficiaryName.valueAr?.dashIfEmpty() ?: "-"
            view.findViewById<TextInputEditText>(R.id.fullNameEditText).setText(it.passportBeneficiaryName.valueAr?.dashIfEmpty() ?: "-")
            view.findViewById<TextInputEditText>(R.id.translatedNameEditText).setText(it.passportBeneficiaryName.valueEn)
            view.findViewById<TextInputEditText>(R.id.dateOfBirthEditText).setText(it.passportBeneficiaryDob)
            view.findViewById<TextInputEditText>(R.id.placeOfBirthEditText).setText(it.passportBeneficiaryPob)

        }.doOnError { title, message, image ->
            handleError()
            setupFullScreenErrorMessageWithRetry(
                view,
                title.text(requireContext()),
                message.text(requireContext()),
                image
            ) { viewModel.load() }
        }


        // The view model alone decides whether review is allowed; the click below only asks it to
        // build the review data.
        viewModel.watchIsEnabled().observe(viewLifecycleOwner, Observer {
            view.findViewById<Button>(R.id.reviewInformationButton).isEnabled = it
        })

        view.findViewById<Button>(R.id.reviewInformationButton).setOnClickListener {
            viewModel.reviewPassport()
        }

        viewModel.watch().observe(viewLifecycleOwner, Observer { viewState ->
            viewState.render(renderer)
        })

        // Each review emission navigates to the review step with the emitted data as arguments,
        // then advances the step indicator.
        viewModel.watchReviewPassport().observe(viewLifecycleOwner, Observer {
            Navigation.findNavController(view).navigate(
                R.id.next,
                ReviewIssuePassportFragmentArgs(it).toBundle()
            )
            currentStepContainer.showNext()
        })

        // Any emission reveals the attachment section; nothing in this fragment hides it again.
        viewModel.showAttachment.observe(viewLifecycleOwner, Observer {
            view.findViewById<LinearLayout>(R.id.attachmentFrameLayout).visibility = View.VISIBLE
        })

        // Attachments chosen through the picker are passed to the passport view model, which keeps
        // the result.
        filePickerViewModel.isAttachmentUpdated.observe(viewLifecycleOwner, Observer { attachment ->
            viewModel.setAttachmentResult(attachment)
        })

        // Tapping the attachment hint opens the more-information screen with the minor passport
        // issue attachment text.
        filePickerViewModel.isAttachmentHintClicked.observe(viewLifecycleOwner, Observer {
            Navigation.findNavController(view).navigate(R.id.next_more_info,
                MoreInformationFragmentArgs(
                    MoreInformation(
                        getString(R.string.more_information),
                        TextLookUpCodes.PASSPORT_MINOR_ISSUE_ATTACHMENT_TEXT,
                        IndividualService.PASSPORT_MINOR_ISSUE
                    )
                ).toBundle()
            )
        })
    }

    /**
     * Maps the checked radio button to a PassportPeriod; any other id is ignored. Called from
     * onViewCreated, where view is already non-null.
     */
    private fun bindPeriodTypeSelection() {
        view?.findViewById<RadioGroup>(R.id.periodTypeRadioGroup)
            ?.setOnCheckedChangeListener{ _, id ->
                when(id){
                    R.id.fiveYearRadioButton ->  viewModel.setIssuancePeriod(PassportPeriod.FIVE_YEAR)
                    R.id.tenYearsRadioButton -> viewModel.setIssuancePeriod(PassportPeriod.TEN_YEARS)
                }
            }
    }

    private fun bindSubTitle() {
        view?.let {
            it.findViewById<TextView>(R.id.subTitleTextView).text = getString(passportStringsResources.periodScreenSubTitle)
            // Uses the injected minor flag to hide the picture before any data arrives.
            if (isMinor)
                it.findViewById<ImageView>(R.id.beneficiaryPictureImageView).visibility = View.GONE
        }
    }

    /**
     * Passed to currentStepContainer.initialize as the callback that receives the step title. It
     * installs the toolbar as the action bar with a close icon for up navigation.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Only successful results are handled. The request code must match a PickerType value, and
     * unmatched codes are dropped. If the fragment has no context, the result is skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            PickerType.values().firstOrNull { requestCode == it.value }?.let {
                context?.run {
                    filePickerViewModel.setPickerResult(this, data, it, true)
                }
            }
        }
    }
}
