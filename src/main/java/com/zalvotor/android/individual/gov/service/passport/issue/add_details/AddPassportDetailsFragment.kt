/*
 * Lets the user confirm an email address, phone number and delivery address before a passport
 * issue request goes on to review. View model, renderer, step container and info factory come from
 * the Kodein module that createModule supplies. `viewModel.initialize()` starts the load, and each
 * state emitted by `watch()` is rendered through StateRenderer, whose success callback builds the
 * email, phone and address controls. User edits flow back through `validateEmailAddress`,
 * `validatePhoneNumber` and `setDeliveryAddress`, while `watchIsEnabled` toggles the review
 * button. Tapping that button calls `addPassportPeriod`, and its emission advances the step and
 * navigates onward with a formatted address attached.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.add_details

import android.os.Bundle
import android.view.View
import android.widget.RadioButton

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.createPassportDetailsModule
import com.zalvotor.android.individual.gov.service.passport.issue.add_details.AddPassportDetailsViewModel.IssuePassportDetailsViewObject
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.extensions.toggleErrorOrHelperText
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.renderer.StateRenderer

import kotlinx.android.synthetic.main.fragment_add_passport_details.*

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class AddPassportDetailsFragment : BackDropFragment() {

    private val viewModel: AddPassportDetailsViewModel by instance()

    private val currentStepContainer: CurrentStepContainer by instance()

    val renderer: StateRenderer<IssuePassportDetailsViewObject> by instance()
    private val infoFactory: InfoFactory by instance()

    /**
     * Builds an AddPassportDetailsViewModel from the four injected dependencies, passing
     * errorHandler last even though it is the factory's first parameter.
     */
    class AddPassportDetailsModelFactory(
        private val errorHandler: ErrorHandler,
        private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
        private val getNationalAddresses: AsyncUseCase<Unit, List<NationalAddress>>,
        private val getPassportBeneficiary: AsyncUseCase<Unit, Beneficiary>
    ) :
        ViewModelProvider.Factory {
        // The cast is unchecked because the same view model type is returned whatever modelClass
        // is requested.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddPassportDetailsViewModel(
                getUserDetailed, getNationalAddresses, getPassportBeneficiary, errorHandler
            ) as T
        }
    }

    /**
     * Builds up to three lines: building, street and district; unit; city, zip code and additional
     * number, with empty building, unit and additional numbers dropped. A null address gives "-".
     * For example, building "12", street "Main St", district "North", unit "", city "X", zip
     * "11111" and additional "" give the building template line ending in "Main St, North", then
     * "X, 11111", with no unit line.
     */
    private fun formatAddress(nationalAddress: NationalAddress?): String {
        if (nationalAddress == null) {
            return "-"
        }
        val addressLines = mutableListOf<String>()
        val unitLine = mutableListOf<String>()
        val cityLine = mutableListOf<String>()
        if (nationalAddress.buildingNumber.isNotEmpty()) {
            addressLines.add(getString(R.string.template_building, nationalAddress.buildingNumber))
        }
        addressLines.add(nationalAddress.street)
        addressLines.add(nationalAddress.district)
        if (nationalAddress.unitNumber.isNotEmpty()) {
            unitLine.add(getString(R.string.template_unit, nationalAddress.unitNumber))
        }
        cityLine.add(nationalAddress.city)
        cityLine.add(nationalAddress.zipCode)
        if (nationalAddress.additionalNumber.isNotEmpty()) {
            cityLine.add(getString(R.string.template_additional, nationalAddress.additionalNumber))
        }
        val allLines = mutableListOf<String>()
        if (addressLines.isNotEmpty()) {
            allLines.add(addressLines.joinToString(", ", transform = { it }))
        }
        if (unitLine.isNotEmpty()) {
            allLines.add(unitLine.joinToString(", ", transform = { it }))
        }
        if (cityLine.isNotEmpty()) {
            allLines.add(cityLine.joinToString(", ", transform = { it }))
        }
        return allLines.joinToString(separator = "\n", transform = { it })
    }

    override fun createModule(): Kodein.Module = createPassportDetailsModule()

    /**
     * Switching the email choice clears any earlier error and typed text so a stale value is not
     * validated against the new choice.
     */
    private fun setupRadioGroups() {
        emailRadioGroup.setOnCheckedChangeListener { _, id ->
            emailInputLayout.error = null
            emailEditText.text?.clear()
            when (id) {
                R.id.newEmailRadioButton -> {
                    emailInputLayout.visibility = View.VISIBLE
                    // Validating an empty string tells the view model which radio id is now
                    // selected, before the user types anything.
                    viewModel.validateEmailAddress("", id)
                }
                R.id.currentEmailRadioButton -> {
                    emailInputLayout.visibility = View.GONE
                    if (currentEmailRadioButton.text.isNotEmpty()) {
                        // The current address is validated only when the button shows text, which
                        // happens only after a successful render supplied one.
                        viewModel.validateEmailAddress(currentEmailRadioButton.text.toString(), id)
                    }
                }
            }
        }
        // The checked id is the address index assigned during rendering, so the view model
        // receives a list position.
        addressRadioGroup.setOnCheckedChangeListener { _, _ ->
            viewModel.setDeliveryAddress(addressRadioGroup.checkedRadioButtonId)
        }
    }

    /**
     * Every edit is forwarded to the view model, and the matching validity LiveData drives the
     * error or helper text on each field.
     */
    private fun setupFieldWatchers() {
        phoneNumberEditText.afterTextChange {
            viewModel.validatePhoneNumber(it)
        }

        viewModel.watchIsPhoneNumberValid().observe(viewLifecycleOwner, Observer {
            phoneNumberInputLayout.toggleErrorOrHelperText(
                it?.text(requireContext()),
                getString(R.string.phone_number_validation_rule)
            )
        })

        emailEditText.afterTextChange {
            // Typing is ignored while the current-email option is selected, since the field is
            // then hidden.
            if (newEmailRadioButton.isChecked) {
                viewModel.validateEmailAddress(it, newEmailRadioButton.id)
            }
        }

        viewModel.watchIsEmailAddressValid().observe(viewLifecycleOwner, Observer {
            emailInputLayout.toggleErrorOrHelperText(
                it?.text(requireContext()),
                getString(R.string.provide_different_email_address)
            )
        })
    }

    /**
     * Sends the more-information screen the adult or minor passport service, so the text shown
     * matches the applicant.
     */
    private fun setupReadMore(isAdult: Boolean) {
        readMoreInformationTextView.setText(infoFactory.actionReadMore().text(requireContext()))
        readMoreInformationTextView.setOnClickListener { clicked ->
            Navigation.findNavController(clicked).navigate(
                R.id.next_more_info, MoreInformationFragmentArgs(
                    MoreInformation(
                        getString(R.string.more_information),
                        TextLookUpCodes.TEXT,
                        if (isAdult) {
                            IndividualService.PASSPORT_ISSUE
                        } else {
                            IndividualService.PASSPORT_MINOR_ISSUE
                        }
                    )
                ).toBundle()
            )
        }
    }

    /**
     * Detaches the view model's LiveData observers registered against this fragment before the
     * view is torn down.
     */
    override fun onDestroyView() {
        viewModel.watch().removeObservers(this)
        viewModel.watchAddPassportPeriod().removeObservers(this)
        viewModel.watchIsEmailAddressValid().removeObservers(this)
        viewModel.watchIsEnabled().removeObservers(this)
        viewModel.watchIsPhoneNumberValid().removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Pads the content by the bottom system inset and scrolls to the end so the lower fields
        // and button stay above the keyboard. The insets passed on have their bottom set to zero,
        // which keeps child views from padding again.
        view.onWindowInsets { insets ->
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            contentView.scrollY =
                insets.systemWindowInsetBottom + contentView.maxScrollAmount
            newSystemWindowInsets(
                insets.systemWindowInsetLeft, insets.systemWindowInsetTop,
                insets.systemWindowInsetRight, 0
            )
        }
        super.onViewCreated(view, savedInstanceState)

        // The step container supplies the toolbar title through the callback.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }
        setupRadioGroups()
        viewModel.initialize()

        renderer.initialiseViews(view)
        renderer.doOnSuccess { data ->
            run {
                // With no email on file, the current-email option is hidden and the new-email
                // field is selected instead.
                if (data.email.isEmpty()) {
                    newEmailRadioButton.isChecked = true
                    currentEmailRadioButton.visibility = View.GONE
                }else{
                    currentEmailRadioButton.text = data.email
                }
                phoneNumberEditText.setText(data.phoneNumber)
                // Clearing first keeps a repeated successful render from appending duplicate
                // address buttons.
                addressRadioGroup.removeAllViews()
                // Each address button's id is its index in the list
                for ((position, address) in data.addresses.withIndex()) {
                    val addressText = formatAddress(address)
                    // Inflating with the group as root attaches the button at the end, so
                    // `getChildAt(position)` returns the button just added.
                    layoutInflater.inflate(R.layout.radio_button, addressRadioGroup)
                    val radioButton = addressRadioGroup.getChildAt(position) as RadioButton
                    // For example, the second address gets id 1, which is what
                    // `setDeliveryAddress` later receives.
                    radioButton.id = position
                    radioButton.text = addressText
                }
                // Restores the address selection the view model kept, for example after the view
                // is recreated; -1 means nothing was chosen yet.
                if (viewModel.checkedAddressButtonId != -1) {
                    addressRadioGroup.check(viewModel.checkedAddressButtonId)
                }
                // With no stored choice (-1), the current email is selected by default.
                if (viewModel.checkedEmailButtonId == currentEmailRadioButton.id || viewModel.checkedEmailButtonId == -1) {
                    currentEmailRadioButton.isChecked = true
                } else if (viewModel.checkedEmailButtonId == newEmailRadioButton.id) {
                    newEmailRadioButton.isChecked = true
                }
                setupReadMore(data.isAdult)
            }
        }
            .doOnError { title, message, causes ->
                run {
                    // After handleError runs, a full-screen error is shown whose retry reloads
                    // through `viewModel.load()`.
                    handleError()
                    view.setupFullScreenErrorMessageWithRetry(
                        title.text(requireContext()),
                        message.text(requireContext()),
                        causes
                    ) {
                        viewModel.load()
                    }
                }
            }

        viewModel.watchIsEnabled().observe(viewLifecycleOwner, Observer {
            reviewPassportInformationButton.isEnabled = it
        })

        // Each emission is a finished details object; the step indicator advances and the keyboard
        // closes before navigation. The address is formatted here because formatting needs the
        // fragment's string templates.
        viewModel.watchAddPassportPeriod().observe(viewLifecycleOwner, Observer {
            currentStepContainer.showNext()
            view.hideKeyboard()
            Navigation.findNavController(view)
                .navigate(
                    AddPassportDetailsFragmentDirections.next(
                        it.copy(
                            formattedAddress = formatAddress(it.address)
                        )
                    )
                )
        })

        reviewPassportInformationButton.setOnClickListener {
            // The view model decides whether to emit on `watchAddPassportPeriod`, which triggers
            // the navigation above.
            viewModel.addPassportPeriod()
        }

        // Observed after the renderer callbacks are registered, so the first state delivered
        // already has its success and error handlers.
        viewModel.watch().observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        setupFieldWatchers()
    }

    /**
     * The close icon is set after up navigation is enabled, so it replaces the default up arrow.
     */
    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    override fun getContentLayout(): Int = R.layout.fragment_add_passport_details
}
