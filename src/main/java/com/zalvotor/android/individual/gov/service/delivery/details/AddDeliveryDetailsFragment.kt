/*
 * Shows a delivery form where the user picks one of the loaded national addresses, enters a phone
 * number and chooses either the current email or a new one, then hands these to the view model for
 * review. View model states go through the StateRenderer. On success it fills the email options,
 * the phone field and one radio button per formatted address. On error it shows a full-screen
 * message whose retry calls load. Field edits are validated by the view model, whose results
 * toggle error texts and enable the review button. When the view model emits delivery details, the
 * fragment navigates to the review step and advances the step container.
 */
package com.zalvotor.android.individual.gov.service.delivery.details

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.delivery.createAddDeliveryDetailsModule
import com.zalvotor.android.individual.gov.service.delivery.review.ReviewDeliveryDetailsFragmentArgs
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.isEmailValid
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.toggleError
import com.zenrenex.common.extensions.toggleErrorOrHelperText
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_add_delivery_details.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AddDeliveryDetailsFragment : BackDropFragment() {

    /**
     * Created lazily on first access from the factory bound in Kodein, and scoped to this fragment
     * through ViewModelProviders.
     */
    val viewModel: AddDeliveryDetailsViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(AddDeliveryDetailsViewModel::class.java)
    }
    val currentStepContainer: CurrentStepContainer by instance()
    val renderer: StateRenderer<DeliveryDetailsViewObject> by instance()
    val analyticsLogger: AnalyticsLogger by instance()
    /**
     * Only the first element is read, to choose the header title.
     */
    val individualServices: List<IndividualService> by instance()

    override fun getContentLayout(): Int = R.layout.fragment_add_delivery_details

    /**
     * Builds up to three lines joined by newlines. The first holds the optional building template,
     * street and district; the second holds the unit template, added only when unitNumber is
     * non-empty; the third holds city, zip code and the optional additional template. For example,
     * with building "12", street "A", district "B", no unit, city "C", zip "1" and no additional
     * number, the result is the building text for "12", then ", A, B", a newline, and "C, 1".
     */
    fun formatAddress(nationalAddress: NationalAddress): String {
        // Building number, street and district
        val street = mutableListOf<String>()

        // Building number
        if (nationalAddress.buildingNumber.isNotEmpty()) {
            street.add(getString(R.string.template_building, nationalAddress.buildingNumber))
        }

        // Street and district are added even when empty, unlike the templated parts.
        street.add(nationalAddress.street)

        street.add(nationalAddress.district)

        val format1 = mutableListOf<String>()

        // Unit number
        if (nationalAddress.unitNumber.isNotEmpty()) {
            format1.add(getString(R.string.template_unit, nationalAddress.unitNumber))
        }

        // City and zip code
        val format2 = mutableListOf<String>()
        format2.add(nationalAddress.city)
        format2.add(nationalAddress.zipCode)

        // Additional number
        if (nationalAddress.additionalNumber.isNotEmpty()) {
            format2.add(getString(R.string.template_additional, nationalAddress.additionalNumber))
        }

        // Line builder
        val lines = mutableListOf<String>()

        if (street.isNotEmpty()) {
            val line =
                street.joinToString(separator = ", ")
            lines.add(line)
        }

        if (format1.isNotEmpty()) {
            val line =
                format1.joinToString(separator = ", ")
            lines.add(line)
        }

        if (format2.isNotEmpty()) {
            val line =
                format2.joinToString(separator = ", ")
            lines.add(line)
        }

        // The same text becomes a radio button label and the review screen's formattedAddress.
        return lines.joinToString("\n")
    }

    override fun createModule(): Kodein.Module = createAddDeliveryDetailsModule()
    /**
     * setOnCheckedChangeListener replaces any earlier listener, so calling this twice leaves a
     * single listener. Because it is first installed before rendering, the programmatic checks in
     * doOnSuccess also trigger validation.
     */
    fun setupEmailRadioListener() {
        emailRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            emailInputLayout.error = null
            when (checkedId) {
                R.id.newEmailRadioButton -> {
                    emailInputLayout.visibility = View.VISIBLE
                    // Re-validates the typed text so the view model's email validity follows the
                    // newly chosen source.
                    viewModel.validateEmailAddress(emailEditText.text.toString())
                }
                R.id.currentEmailRadioButton -> {
                    emailInputLayout.visibility = View.GONE
                    // The current email is validated only when the button has text.
                    if (currentEmailRadioButton.text.isNotEmpty()) {
                        viewModel.validateEmailAddress(currentEmailRadioButton.text.toString())
                    }
                }
            }
        }
    }
    fun setupValidationWatchers() {
        phoneNumberEditText.afterTextChange { text ->
            viewModel.validatePhoneNumber(text)
        }
        // The view model emits a nullable string resource id: non-null shows that error, null
        // shows the phone rule as helper text.
        viewModel.watchIsPhoneNumberValid().observe(viewLifecycleOwner, Observer {
            phoneNumberInputLayout.toggleErrorOrHelperText(
                errorMessage = it?.let(::getString),
                helperMessage = getString(R.string.phone_number_validation_rule)
            )
        })

        // An emptied field is not re-validated, so the last email result stays in place.
        emailEditText.afterTextChange { text ->
            if (text.isNotEmpty() || text.isNotBlank()) {
                viewModel.validateEmailAddress(text)
            }
        }
        viewModel.watchIsEmailAddressValid().observe(viewLifecycleOwner, Observer {
            // Errors appear only for the new-email option, because the input layout is hidden
            // otherwise.
            if (newEmailRadioButton.isChecked) {
                emailInputLayout.toggleError(it?.let(::getString))
            }
        })

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so once per fragment instance rather than once per recreated view.
        analyticsLogger.logEvent(ServiceEvent.FORM("delivery"))
    }

    override fun onDestroyView() {
        viewModel.watch().removeObservers(this)
        viewModel.watchDeliveryDetails().removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Puts the bottom system inset into contentView padding and scrolls to the end. The
        // returned insets have the bottom set to zero so it is not applied again further down.
        view.requestApplyInsets()
        view.onWindowInsets { insets ->
            contentView.setPadding(
                0,
                0,
                0,
                insets.systemWindowInsetBottom
            )
            contentView.scrollY = insets.systemWindowInsetBottom + contentView.maxScrollAmount

            newSystemWindowInsets(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                0
            )
        }
        super.onViewCreated(view, savedInstanceState)

        // The container supplies the step title, which becomes the toolbar title.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }

        // first() throws if the injected list is empty.
        headerTitleTextView.text =
            if (individualServices.first() == IndividualService.FAMILY_CARD_DELIVER) {
                getString(R.string.deliver_family_card)
            } else {
                getString(R.string.deliver_documents)
            }

        setupValidationWatchers()
        setupEmailRadioListener()
        renderer.initialiseViews(view)

        renderer
            .doOnSuccess { renderModel ->
                if (renderModel.email.isNotEmpty() && isEmailValid(renderModel.email)) {
                    emailLabel.visibility = View.VISIBLE
                    currentEmailRadioButton.visibility = View.VISIBLE
                    currentEmailRadioButton.text = renderModel.email
                    currentEmailRadioButton.isChecked = true
                } else {
                    newEmailRadioButton.isChecked = true
                    currentEmailRadioButton.visibility = View.GONE
                    emailLabel.visibility = View.GONE
                }

                // Re-registers after the programmatic checks above, replacing the listener with an
                // equivalent one.
                setupEmailRadioListener()

                phoneNumberEditText.setText(renderModel.phoneNumber)

                // Clears old buttons so a repeated success render does not duplicate addresses.
                radioGroup.removeAllViews()
                renderModel.addresses.forEachIndexed { index, nationalAddress ->
                    val address = formatAddress(nationalAddress)
                    // inflate with a root attaches the button to radioGroup, so the new button is
                    // read back by position.
                    layoutInflater.inflate(R.layout.radio_button, radioGroup)
                    (radioGroup.getChildAt(index) as RadioButton).let {
                        // The id equals the address index, so three addresses get ids 0, 1 and 2.
                        // checkedId therefore doubles as the index for selectAddress and for the
                        // review click.
                        it.id = index

                        // Add radio button text
                        it.text = address
                    }
                }
                radioGroup.setOnCheckedChangeListener { _, checkedId ->
                    viewModel.selectAddress(checkedId)
                }
                // Runs after the listener is set, so the initial selection also reaches
                // selectAddress.
                radioGroup.check(renderModel.selectedAddressIndex)
            }
            .doOnError { title, desc, resId ->
                handleError()
                setupFullScreenErrorMessage(
                    view, title.text(requireContext()),
                    desc.text(requireContext()), resId
                ) {
                    // Retry reloads through the view model, which renders success or error again.
                    viewModel.load()
                }
            }

        viewModel.validationLiveData.observe(viewLifecycleOwner, Observer {
            // The button is enabled only while the view model reports the whole form as valid.
            reviewInformationButton.isEnabled = it
        })

        reviewInformationButton.setOnClickListener {
            it.hideKeyboard()

            // This is the address index from the ids set above, or -1 when nothing is checked.
            val selectedAddressIndex = radioGroup.checkedRadioButtonId
            val phoneNumber = phoneNumberEditText.text.toString()
            // Sends the shown current email if that option is checked, otherwise the typed one.
            val email =
                if (currentEmailRadioButton.isChecked) currentEmailRadioButton.text.toString() else emailEditText.text.toString()
            viewModel.reviewDeliveryDetails(
                selectedAddressIndex,
                phoneNumber,
                email
            )
        }

        // Called after all listeners and renderer callbacks are registered.
        viewModel.initialize()

        viewModel.watch().observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        viewModel.watchDeliveryDetails().observe(viewLifecycleOwner, Observer {
            // Passes a copy of the details whose formattedAddress is built here from its address,
            // using the same layout as the radio labels.
            Navigation.findNavController(view).navigate(
                R.id.next,
                ReviewDeliveryDetailsFragmentArgs(
                    it.copy(
                        formattedAddress = formatAddress(it.address)
                    )
                ).toBundle()
            )
            // Advances the step indicator after navigating to the review screen.
            currentStepContainer.showNext()
        })

    }

    /**
     * Makes this fragment's toolbar the activity's action bar, with a close icon in place of the
     * default up arrow.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

}
