/*
 * Shows the details of a passport being renewed, lets the user pick a five- or ten-year issuance
 * period and attach a file where needed, then moves on to branch selection. onViewCreated sets up
 * insets, the step toolbar and the period radio group. It then gives the renderer success and
 * error callbacks, initialises both view models and observes their streams. View-model state goes
 * through the renderer into the form fields, and the select-branch button's enabled state follows
 * watchIsEnabled. Picker results come in through onActivityResult, pass to filePickerViewModel,
 * and are forwarded back to the main view model through isAttachmentUpdated.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.add_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.common.picker.PickerType
import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.createRenewPassportPeriodModule
import com.zalvotor.android.individual.gov.service.passport.renew.select_branch.RenewPassportSelectBranchFragmentArgs
import com.zalvotor.android.network.models.PassportPeriod
import com.google.android.material.textfield.TextInputEditText
import com.zenrenex.common.extensions.loadImage
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.CustomTextInputLayout
import com.zenrenex.common.widget.ReadMoreInformationButton

import org.kodein.di.direct
import org.kodein.di.generic.instance

class AddRenewPassportPeriodFragment : BackDropFragment() {

    override fun getContentLayout(): Int = R.layout.fragment_add_renew_passport_period

    /**
     * Both view models are created lazily through the injected factory and scoped to this
     * fragment; the first access is the initialize call in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(AddRenewPassportPeriodViewModel::class.java)
    }
    private val filePickerViewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(FilePickerViewModel::class.java)
    }
    /**
     * Unlike the other injected members this one is public; like them it is resolved from the
     * bindings that createModule supplies.
     */
    val renderer by instance<StateRenderer<AddRenewPassportPeriodViewModel.RenewPassportPeriodViewObject>>()
    private val currentStepContainer by instance<CurrentStepContainer>()
    private val infoFactory by instance<InfoFactory>()

    override fun createModule() = createRenewPassportPeriodModule()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            // Asks for a fresh inset pass so the listener registered next receives current values.
            requestApplyInsets()
            // Pad the content above the keyboard and consume the bottom inset.
            onWindowInsets { insets ->
                contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
                // Scrolls past the keyboard inset as well as the normal scroll range. For example,
                // a 300 px inset with a maxScrollAmount of 200 sets scrollY to 500.
                contentView.scrollY =
                    insets.systemWindowInsetBottom + contentView.maxScrollAmount
                // The bottom inset is returned as 0 because the padding above already handles it,
                // so child views do not add it a second time.
                newSystemWindowInsets(
                    insets.systemWindowInsetLeft,
                    insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight,
                    0
                )
            }

        }
        super.onViewCreated(view, savedInstanceState)
        // The step container hands back a title string, which becomes the toolbar title.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }
        // requireView works here because the view has already been created; the listener only
        // sends the chosen period to the view model.
        setupPeriodTypeListener()
        renderer.apply {
            initialiseViews(view)
            doOnSuccess {
                view.apply {
                    val beneficiaryImageRelativeLayout =
                        findViewById<RelativeLayout>(R.id.beneficiaryPictureLayout)
                    val hohLinearLayout = findViewById<LinearLayout>(R.id.hohLinearLayout)
                    // Checking the five-year button makes the radio group fire the listener set up
                    // above, so the view model also receives FIVE_YEAR. Hiding the ten-year button
                    // leaves five years as the only choice.
                    if (it.isAgeLessThan25) {
                        findViewById<RadioButton>(R.id.fiveYearRadioButton).isChecked = true
                        findViewById<RadioButton>(R.id.tenYearsRadioButton).visibility = View.GONE
                    }
                    if (it.showHohSection) {
                        hohLinearLayout.visibility = View.VISIBLE
                    }
                    findViewById<TextInputEditText>(R.id.nameEditText).setText(it.userName)
                    findViewById<TextInputEditText>(R.id.ninEditText).setText(it.userNin)
                    // Minors get the editable full-name field and no photo. Everyone else gets the
                    // beneficiary photo, with ic_authoriser shown while it loads or when there is
                    // none.
                    if (it.isMinor) {
                        findViewById<CustomTextInputLayout>(R.id.fullNameTextInputLayout).visibility =
                            View.VISIBLE
                        beneficiaryImageRelativeLayout.visibility = View.GONE

                    } else {
                        findViewById<CustomTextInputLayout>(R.id.fullNameTextInputLayout).visibility =
                            View.GONE
                        findViewById<ImageView>(R.id.beneficiaryPictureImageView).loadImage(
                            parentFragment = this@AddRenewPassportPeriodFragment,
                            image = it.passportBeneficiaryImage,
                            placeholder = R.drawable.ic_authoriser
                        )
                        beneficiaryImageRelativeLayout.visibility = View.VISIBLE
                    }
                    // The Arabic name fills both the summary label and the full-name field, while
                    // the English name goes to the translated-name field.
                    findViewById<TextView>(R.id.beneficiaryFullNameTextView).text =
                        it.passportBeneficiaryName.valueAr
                    findViewById<TextInputEditText>(R.id.fullNameEditText).setText(it.passportBeneficiaryName.valueAr)
                    findViewById<TextInputEditText>(R.id.translatedNameEditText).setText(it.passportBeneficiaryName.valueEn)
                    findViewById<TextInputEditText>(R.id.dateOfBirthEditText).setText(it.passportBeneficiaryDob)
                    findViewById<TextInputEditText>(R.id.placeOfBirthEditText).setText(it.passportBeneficiaryPob)
                    findViewById<TextInputEditText>(R.id.issuePlaceEditText).setText(it.passportIssuePlace)
                    findViewById<TextInputEditText>(R.id.issueDateEditText).setText(it.passportIssueDate)
                    findViewById<TextInputEditText>(R.id.expiryDateEditText).setText(it.passportExpiryDate)
                    // The read-more target depends on isMinor, so it is set again on every
                    // successful render.
                    setupReadMoreButton(it.isMinor)

                }
            }.doOnError { title, message, errorCode ->
                handleError()
                val ctx = requireContext()
                view.setupFullScreenErrorMessageWithRetry(
                    title.text(ctx),
                    message.text(ctx),
                    errorCode
                ) {
                    viewModel.load() // retry
                }
            }
        }
        // Observers are attached only after initialize. A LiveData still delivers its latest value
        // to a newly active observer, so state set during initialize is still rendered.
        viewModel.initialize()
        filePickerViewModel.initialize()
        viewModel.watchIsEnabled().observe(viewLifecycleOwner, Observer {
            view.findViewById<Button>(R.id.selectBranchButton).isEnabled = it
        })
        // A click only asks the view model to review the data; navigation waits for
        // watchReviewPassport to emit.
        view.findViewById<Button>(R.id.selectBranchButton).setOnClickListener {
            viewModel.reviewPassport()
        }
        viewModel.watch().observe(viewLifecycleOwner, Observer { it.render(renderer) })
        // The emitted value becomes the select-branch screen's arguments, and the step indicator
        // advances once navigation is requested.
        viewModel.watchReviewPassport().observe(viewLifecycleOwner, Observer {
            Navigation.findNavController(view).navigate(
                R.id.next,
                RenewPassportSelectBranchFragmentArgs(it).toBundle()
            )
            currentStepContainer.showNext()
        })
        // The emitted value is ignored; any emission makes the attachment section visible.
        viewModel.showAttachment.observe(viewLifecycleOwner, Observer {
            view.findViewById<LinearLayout>(R.id.attachmentFrameLayout).visibility = View.VISIBLE
        })
        // Forwards each attachment result from the picker view model to the renewal view model,
        // which may use it to update the button's enabled state.
        filePickerViewModel.isAttachmentUpdated
            .observe(viewLifecycleOwner, Observer { attachmentResult ->
                viewModel.setAttachmentResult(attachmentResult)
            })
        // Tapping the attachment hint opens the more-information screen with the minor-renewal
        // attachment text.
        filePickerViewModel.isAttachmentHintClicked.observe(viewLifecycleOwner, Observer {
            Navigation.findNavController(view).navigate(
                R.id.next_more_info, MoreInformationFragmentArgs(
                    MoreInformation(
                        getString(R.string.more_information),
                        TextLookUpCodes.PASSPORT_MINOR_RENEW_ATTACHMENT_TEXT,
                        IndividualService.PASSPORT_MINOR_RENEW
                    )
                ).toBundle()
            )

        })

    }

    /**
     * Maps the checked radio id to a PassportPeriod. Any other id, including -1 when the group is
     * cleared, leaves the period unchanged.
     */
    private fun setupPeriodTypeListener() {
        requireView().findViewById<RadioGroup>(R.id.periodTypeRadioGroup)
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.fiveYearRadioButton -> {
                        viewModel.setIssuancePeriod(PassportPeriod.FIVE_YEAR)
                    }
                    R.id.tenYearsRadioButton -> {
                        viewModel.setIssuancePeriod(PassportPeriod.TEN_YEARS)
                    }
                }
            }
    }

    /**
     * Removes any observers on these three streams that are owned by the fragment itself, before
     * the base class tears down the view.
     */
    override fun onDestroyView() {
        viewModel.apply {
            watch().removeObservers(this@AddRenewPassportPeriodFragment)
            watchIsEnabled().removeObservers(this@AddRenewPassportPeriodFragment)
            watchReviewPassport().removeObservers(this@AddRenewPassportPeriodFragment)
        }
        super.onDestroyView()
    }

    /**
     * The read-more label comes from infoFactory. The minor flag picks which service's general
     * text opens when it is tapped.
     */
    private fun setupReadMoreButton(minor: Boolean) {
        requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView).apply {
            with(infoFactory.actionReadMore()) { setText(text(requireContext())) }
            setOnClickListener {
                Navigation.findNavController(it).navigate(
                    R.id.next_more_info, MoreInformationFragmentArgs(
                        MoreInformation(
                            getString(R.string.more_information),
                            TextLookUpCodes.TEXT,
                            if (minor) IndividualService.PASSPORT_MINOR_RENEW else IndividualService.PASSPORT_RENEW
                        )
                    ).toBundle()
                )
            }
        }
    }

    /**
     * Called through the step container's callback with the step title; it makes the fragment's
     * toolbar the activity's action bar with an up button.
     */
    fun setupToolbar(title: String) {
        nonNullActivity.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.title = title
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // The close icon is set after setDisplayHomeAsUpEnabled so it replaces the default up
        // arrow.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are dropped before any parsing.
        if (resultCode != Activity.RESULT_OK) return
        // The request code is matched against PickerType values. A code that matches none, such as
        // one from an unrelated request, is ignored.
        val pickerType = PickerType.values().firstOrNull { it.value == requestCode } ?: return
        // If the fragment is no longer attached, context is null and the result is dropped.
        context?.let {
            filePickerViewModel.setPickerResult(
                it,
                data,
                pickerType,
                true
            )
        }
    }
}
