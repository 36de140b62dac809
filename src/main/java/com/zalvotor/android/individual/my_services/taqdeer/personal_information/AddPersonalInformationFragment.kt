/*
 * Collects a person's or a beneficiary's phone number, address, region and city as one step of a
 * multi-step flow, then hands the result to the service-selection screen. A fragment-scoped view
 * model is built from the navigation argument and is initialised in onCreateView, before
 * onViewCreated subscribes to its LiveData. Region and city come back from a lookup activity
 * through onActivityResult and are passed to the view model, and the city pick depends on the
 * region id the view model emits. File-picker results flow from the picker view model into the
 * same view model. When the view model emits on goNextLiveData, the step indicator advances and
 * navigation moves on.
 */
package com.zalvotor.android.individual.my_services.taqdeer.personal_information

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.TaqdeerBeneficiaryType
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.applyInsets
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.common.picker.PickerType
import com.zalvotor.android.individual.common.picker.viewmodel.AttachmentResult
import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import com.zalvotor.android.individual.createStartLookupActivityIntent
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.my_services.taqdeer.service.TaqdeerSelectServicesFragmentArgs
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.toggleErrorOrHelperText
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.step.CurrentStepViewModel
import kotlinx.android.synthetic.main.fragment_add_personal_information.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class AddPersonalInformationFragment : BackDropFragment() {

    /**
     * Built lazily on first access, using the factory resolved from Kodein, so it is scoped to
     * this fragment and survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(AddPersonalInformationViewModel::class.java)
    }

    private val filePickerViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(FilePickerViewModel::class.java)
    }

    private val currentStepContainer: CurrentStepContainer by instance()

    private val regionFilter by instance<LookupFilter>("lookup_region")

    private val taqdeerBeneficiaryType: TaqdeerBeneficiaryType by instance()

    override fun getContentLayout(): Int = R.layout.fragment_add_personal_information

    /**
     * Both bindings are providers, so each request builds a new object; the view model provider
     * reads args only when it is resolved, which needs the fragment arguments to be set by then.
     */
    override fun createModule(): Kodein.Module = Kodein.Module("AddPersonalInformationModule") {
        bind<CurrentStepContainer>() with provider {
            val currentStepViewModel = instance<CurrentStepViewModel>()
            CurrentStepContainer(currentStepViewModel, this@AddPersonalInformationFragment)
        }

        bind<AddPersonalInformationViewModel>(tag = AddPersonalInformationViewModel::class.java.simpleName) with provider {
            AddPersonalInformationViewModel(
                args.beneficiaryViewObject,
                instance<List<IndividualService>>(),
                instance<ConfigurationRepository>()
            )
        }
    }

    private val args: AddPersonalInformationFragmentArgs by navArgs()

    /**
     * The lambda's third parameter is passed to createStartLookupActivityIntent as its second
     * argument. The region picker calls it with two empty strings; the city picker calls it with
     * the current city id and the region id.
     */
    val lookupIntentFactory: (LookupFilter, String, String) -> Intent = { filter, selectedLookupId, countryId ->
        getNonNullActivity().createStartLookupActivityIntent(
            filter,
            countryId,
            selectedLookupId
        )
    }

    /**
     * Calls onResult only when extras exist and hold a LookupItem under "extraLookup"; otherwise
     * nothing happens and the view model keeps its previous value.
     */
    private fun handleLookupResult(extras: Bundle?, onResult: (LookupItem) -> Unit) {
        extras?.getParcelable<LookupItem>("extraLookup")?.let(onResult)
    }

    private fun setupPhoneAndAddressInputs() {
        phoneNumberEditText.afterTextChange(viewModel::validatePhoneNumber)
        // Passing null as the error text clears the error, so a valid number shows only the rule
        // text as helper.
        viewModel.isPhoneNumberValidLiveData.observe(viewLifecycleOwner, Observer { isValid: Boolean ->
            phoneNumberInputLayout.toggleErrorOrHelperText(
                if (isValid) null else getString(R.string.phone_number_validation_error_message), // show error message only if not valid.
                getString(R.string.phone_number_validation_rule)
            )
        })

        addressEditText.afterTextChange {
            viewModel.setAddress(it)
        }
    }

    private fun observeCity() {
        // The touch listener is set again on each emission, so it always captures the latest city
        // id and region id.
        viewModel.cityLiveData.observe(viewLifecycleOwner, Observer { addressDetails: AddressDetailsViewObject ->
            cityEditText.setText(addressDetails.city.name)
            // An empty regionId disables the city layout, so a city cannot be picked until a
            // region has been chosen.
            cityTextInputLayout.isEnabled = addressDetails.regionId.isNotEmpty()
            // Returning true consumes every touch, so the field never takes focus or shows the
            // keyboard, and the picker opens only on ACTION_UP.
            cityEditText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val intent = lookupIntentFactory(regionFilter, addressDetails.city.id, addressDetails.regionId)
                    startActivityForResult(intent, REQ_CITY_PICKER)
                }
                true
            }
        })
    }

    private fun observeRegion() {
        viewModel.regionLiveData.observe(viewLifecycleOwner, Observer { region: LookupItem ->
            regionEditText.setText(region.name)
            regionEditText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // No current selection and no parent id are sent, so the region list is
                    // unfiltered.
                    val intent = lookupIntentFactory(regionFilter, "", "")
                    startActivityForResult(intent, REQ_REGION_PICKER)
                }
                true
            }
        })
    }

    /**
     * Only RESULT_OK is handled. The region and city branches are checked first, so a PickerType
     * whose value equals 1 or 2 would never reach the file picker. Any other code that matches no
     * PickerType, or that arrives while the fragment has no context, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val extras = data?.extras
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_REGION_PICKER -> handleLookupResult(extras) { region ->
                    viewModel.setRegion(region)
                }
                REQ_CITY_PICKER -> handleLookupResult(extras) { city ->
                    viewModel.setCity(city)
                }
                else -> {
                    val pickerType = PickerType.values().find { it.value == requestCode }
                    pickerType?.let {
                        context?.let { safeContext ->
                            filePickerViewModel.setPickerResult(safeContext, data, pickerType, false)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Initialising here runs before onViewCreated registers its observers, so the first
        // emissions find the view ready to receive them.
        viewModel.initialize()
        return view
    }

    override fun onDestroyView() {
        // Hides the keyboard while the view still exists.
        view?.hideKeyboard()
        viewModel.cityLiveData.removeObservers(this)
        viewModel.regionLiveData.removeObservers(this)
        viewModel.isEnabledLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are applied to contentView before the base class finishes its own view setup.
        applyInsets(contentView)
        super.onViewCreated(view, savedInstanceState)
        // setupToolbar is passed as a callback that receives the title to show.
        currentStepContainer.initialize(view, ::setupToolbar)
        filePickerViewModel.initialize()

        viewModel.mobileNumberLiveData.observe(viewLifecycleOwner, Observer {
            phoneNumberEditText.setText(it)
        })

        viewModel.isEnabledLiveData.observe(viewLifecycleOwner, Observer { isEnabled: Boolean ->
            selectServicesButton.isEnabled = isEnabled
        })

        // Each attachment picked through the file picker is forwarded to the view model, which
        // owns the form state.
        filePickerViewModel.isAttachmentUpdated.observe(viewLifecycleOwner, Observer { result: AttachmentResult ->
            viewModel.setAttachmentResult(result)
        })

        viewModel.showMedicalAttachmentLiveData.observe(viewLifecycleOwner, Observer { isVisible: Boolean ->
            attachmentFrameLayout.isVisible = isVisible
        })

        // Advances the step indicator before navigating, so the next screen opens with the step
        // already moved on; the collected PersonalInformationViewObject travels as the
        // destination's argument.
        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer { personalInformation: PersonalInformationViewObject ->
            currentStepContainer.showNext()
            view.findNavController().apply {
                navigate(R.id.next_choose_services, TaqdeerSelectServicesFragmentArgs(personalInformation).toBundle())
            }
        })

        observeRegion()
        observeCity()
        setupPhoneAndAddressInputs()

        // The click does not navigate by itself; navigation happens only when goNextLiveData
        // emits.
        selectServicesButton.setOnClickListener {
            it.hideKeyboard()
            viewModel.reviewDetails()
        }

        // OTHERS means the details belong to someone else, so the titles name a beneficiary; any
        // other type uses personal wording.
        if (taqdeerBeneficiaryType == TaqdeerBeneficiaryType.OTHERS) {
            subTitleTextView.setText(R.string.add_beneficiary_details)
            sectionView.setText(getString(R.string.beneficiary_address))
        } else {
            subTitleTextView.setText(R.string.add_your_personal_details)
            sectionView.setText(getString(R.string.personal_address))
        }

        // The "read more" link is shown only for types other than OTHERS, and it opens the TAQDEER
        // more-information screen titled with the more_information string.
        if (taqdeerBeneficiaryType == TaqdeerBeneficiaryType.OTHERS) {
            readMoreInformationTextView.visibility = View.GONE
            readMoreInformationSeparator.visibility = View.GONE
        } else {
            readMoreInformationTextView.visibility = View.VISIBLE
            readMoreInformationSeparator.visibility = View.VISIBLE
            readMoreInformationTextView.setText(getString(R.string.read_more_about_services))
            readMoreInformationTextView.setOnClickListener {
                val navController = Navigation.findNavController(it)
                val moreInformationDirection = getString(R.string.more_information).let { title ->
                    MoreInformation(
                        title,
                        TextLookUpCodes.TEXT,
                        IndividualService.TAQDEER
                    )
                }
                navController.navigate(R.id.next_more_info, MoreInformationFragmentArgs(moreInformationDirection).toBundle())
            }
        }
        // For OTHERS, the authorized-person row is made visible and filled with
        // authorizedPersonName from the navigation argument.
        if (taqdeerBeneficiaryType == TaqdeerBeneficiaryType.OTHERS) {
            val beneficiaryNameTextView = requireView().findViewById<TextView>(R.id.beneficiaryNameTextView)
            val beneficiaryNameValueTextView = requireView().findViewById<TextView>(R.id.beneficiaryNameValueTextView)
            val authorizedPersonContainer = view.findViewById<LinearLayout>(R.id.authorizedPersonContainer)
            authorizedPersonContainer.visibility = View.VISIBLE
            beneficiaryNameTextView.text = getString(R.string.beneficiary_name)
            beneficiaryNameValueTextView.text = args.beneficiaryViewObject.authorizedPersonName
        }
    }

    /**
     * Installs the toolbar as the activity's action bar with an up button, then swaps its
     * navigation icon for a close icon.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    companion object {
        /**
         * Request codes that tell lookup results apart from file-picker results in
         * onActivityResult.
         */
        private const val REQ_REGION_PICKER = 1
        private const val REQ_CITY_PICKER = 2
    }
}
