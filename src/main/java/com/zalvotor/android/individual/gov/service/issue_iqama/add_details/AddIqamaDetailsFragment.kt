/*
 * Collects the iqama details for a worker in a form screen, backed by AddIqamaDetailsViewModel and
 * with its collaborators supplied by a Kodein module. Data flows one way. The view model publishes
 * worker data, lookup selections, the enabled state and a navigation event through watch streams,
 * and the fragment renders each into the views. User edits, radio choices and lookup results are
 * pushed back through the view model's setters. Country and city choices go out to a separate
 * lookup activity and return through onActivityResult, keyed by request codes 0 to 2. The marital
 * status bottom sheet is wired in onCreateView, before onViewCreated starts observing the picker
 * stream.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.add_details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ItemPickerAdapter
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.createStartLookupActivityIntent
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.createAddIqamaDetailsModule
import com.zalvotor.android.individual.gov.service.issue_iqama.review.ReviewIssueIqamaFragmentArgs
import com.zalvotor.android.individual.gov.service.visa.final_exit.non_iqama.ServiceResourceProvider
import com.zalvotor.android.individual.lookup.ARG_OTHER_CITY
import com.zalvotor.android.individual.setTextAndEnable
import com.zalvotor.android.network.models.IssueIqamaPeriod
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.toggleError
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.CustomTextInputLayout
import com.zenrenex.common.widget.ReadMoreInformationButton
import com.zenrenex.common.widget.SectionView
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AddIqamaDetailsFragment : BackDropFragment() {
    override fun getContentLayout(): Int =
        R.layout.layout_add_iqama_details

    override fun createModule(): Kodein.Module = createAddIqamaDetailsModule()

    /**
     * Created on first access through the factory from the Kodein container, so the module from
     * createModule must already be in place when this is first read.
     */
    private val viewModel: AddIqamaDetailsViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
                .get(AddIqamaDetailsViewModel::class.java)
    }

    private val currentStepContainer: CurrentStepContainer by instance()

    /**
     * Renders the state from viewModel.watch(); its success value pairs the border number with the
     * worker data that bindWorkerDetails spreads over the form.
     */
    val renderer: StateRenderer<Pair<String, NonIqamaWorkerData>> by instance()

    /**
     * Drives the marital status bottom sheet; its callbacks are set in showMaritalStatusSheet and
     * it is fed by watchPickMaritalStatus.
     */
    private val maritalStatusRenderer: StateRenderer<List<LookupItem>> by instance()

    private val infoFactory: InfoFactory by instance()

    private val analyticsLogger: AnalyticsLogger by instance()

    /**
     * Only the first entry is read, both for the header layout and for the read more information
     * page.
     */
    private val individualServices: List<IndividualService> by instance()

    private val nonIqamaWorkerResources: ServiceResourceProvider by instance()

    /**
     * Arguments arrive as filter, selected lookup id and country id, and are passed on as filter,
     * country id and selected id. Birth and passport country lookups pass "" as the country id.
     */
    val lookupIntentFactory: (LookupFilter, String, String) -> Intent = { filter, selectedLookupId, countryId ->
        nonNullActivity.createStartLookupActivityIntent(
                filter,
                countryId,
                selectedLookupId
        )
    }

    /**
     * A null bundle or a missing "extraLookup" parcelable skips onResult, so the matching view
     * model field keeps its previous value.
     */
    private fun handleLookupResult(extras: Bundle?, onResult: (LookupItem) -> Unit) {
        extras?.getParcelable<LookupItem>("extraLookup")?.also { onResult(it) }
    }

    /**
     * Runs on each success state of the renderer. Every name field is filled through
     * setTextOrEnable, so an empty name leaves its field editable.
     */
    private fun bindWorkerDetails(pair: Pair<String, NonIqamaWorkerData>) {
        val (borderNumber, workerData) = pair

        // With overwrite left at false, a known border number locks the field, while an empty one,
        // for example "", leaves it enabled and untouched.
        requireView().findViewById<CustomTextInputLayout>(R.id.borderNumberTextInputLayout).setTextOrEnable(
                text = borderNumber
        )

        requireView().findViewById<CustomTextInputLayout>(R.id.firstNameTextInputLayout).setTextOrEnable(
                text = workerData.firstName,
                overwrite = workerData.isFirstNameEnabled
        )

        requireView().findViewById<CustomTextInputLayout>(R.id.fatherNameTextInputLayout).setTextOrEnable(
                text = workerData.fatherName,
                overwrite = workerData.isFatherNameEnabled
        )

        requireView().findViewById<CustomTextInputLayout>(R.id.grandfatherNameTextInputLayout).setTextOrEnable(
                text = workerData.grandFatherName,
                overwrite = workerData.isGrandfatherNameEnabled
        )

        requireView().findViewById<CustomTextInputLayout>(R.id.familyNameTextInputLayout).setTextOrEnable(
                text = workerData.familyName,
                overwrite = workerData.isFamilyNameEnabled
        )

        // The save click only asks the view model to review. Moving on happens later, through the
        // goNext stream observed in onViewCreated.
        requireView().findViewById<Button>(R.id.saveIqamaDetailsButton).setOnClickListener {
            viewModel.reviewDetails()
        }

        // The text watchers are attached only after the fields have been filled above.
        setupNameTextWatchers()
    }

    // Empty values stay editable; prefilled values are locked unless overwriting is allowed
    private fun TextInputLayout.setTextOrEnable(text: String, overwrite: Boolean = false) {
        // Any known name is written into the field; an empty value leaves whatever the field
        // already holds.
        isEnabled = text.isEmpty() || overwrite
        if (text.isNotEmpty()) editText?.setText(text)
    }

    /**
     * The dialog is shown as soon as loading starts, so the spinner appears inside the sheet.
     * Success fills the list and shows the sheet if it is not already open. An error shows a
     * floating message, and an empty result closes the sheet.
     */
    private fun showMaritalStatusSheet(container: ViewGroup?) {
        val bottomSheetDialog = BottomSheetDialog(nonNullActivity)

        val customView: View = nonNullActivity.layoutInflater
                .inflate(R.layout.bottom_sheet_simple_list, container, false)

        val bottomSheetRecyclerView = customView.findViewById<RecyclerView>(R.id.contentView).apply {
            layoutManager = LinearLayoutManager(this@AddIqamaDetailsFragment.context)
        }
        bottomSheetDialog.setContentView(customView)

        maritalStatusRenderer.initialiseViews(customView)

        // A picked item closes the sheet before it is passed to setMaritalStatus; each row shows
        // the item's name.
        maritalStatusRenderer.doOnSuccess { results ->
            bottomSheetRecyclerView.adapter = ItemPickerAdapter(
                    results,
                    {
                        bottomSheetDialog.dismiss()
                        viewModel.setMaritalStatus(it)
                    },
                    { it.name }
            )

            // The show call is guarded because the loading branch will normally have opened the
            // dialog already.
            if (!bottomSheetDialog.isShowing) bottomSheetDialog.show()
        }.doOnLoading {
            bottomSheetDialog.show()
        }.doOnError { title, message, action ->
            activity?.apply {
                showFloatingError(
                        title.text(requireContext()),
                        message.text(requireContext()),
                        action
                )
            }
            bottomSheetDialog.dismiss()
        }.doOnEmpty {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Any checked id other than the two period buttons throws IllegalStateException.
     */
    private fun setupPeriodTypeListener() {
        requireView().findViewById<RadioGroup>(R.id.periodTypeRadioGroup).setOnCheckedChangeListener { _, id ->
            val issueIqamaPeriod = when (id) {
                R.id.oneYearRadioButton -> IssueIqamaPeriod.ONE_YEAR
                R.id.twoYearsRadioButton -> IssueIqamaPeriod.TWO_YEARS
                else -> throw IllegalStateException()
            }
            viewModel.setIssueIqamaPeriod(issueIqamaPeriod)
        }
    }

    /**
     * Each edit in these fields is forwarded as-is to the matching view model setter. The other
     * city field feeds setOtherCity, whose validation comes back through
     * getOtherCityErrorLiveData.
     */
    private fun setupNameTextWatchers() {
        requireView().findViewById<TextInputEditText>(R.id.firstNameEditText).afterTextChange {
            viewModel.setFirstNameTranslated(it)
        }
        requireView().findViewById<TextInputEditText>(R.id.fatherNameEditText).afterTextChange {
            viewModel.setFatherNameTranslated(it)
        }
        requireView().findViewById<TextInputEditText>(R.id.grandfatherNameEditText).afterTextChange {
            viewModel.setGrandfatherNameTranslated(it)
        }
        requireView().findViewById<TextInputEditText>(R.id.familyNameEditText).afterTextChange {
            viewModel.setFamilyNameTranslated(it)
        }
        requireView().findViewById<TextInputEditText>(R.id.issuingOtherCityEditText).afterTextChange {
            viewModel.setOtherCity(it)
        }
    }

    /**
     * The result code is not checked here. A lookup that returns no "extraLookup" extra changes
     * nothing, because handleLookupResult skips the callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val extras = data?.extras

        // Request codes: 0 birth country, 1 passport issuance country, 2 passport issuance city
        when (requestCode) {
            0 -> handleLookupResult(extras) { viewModel.setCountryOfBirth(it) }
            1 -> handleLookupResult(extras) { viewModel.setPassportIssuanceCountry(it) }
            2 -> handleLookupResult(extras) { viewModel.setPassportIssuanceCity(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not each time the view is rebuilt.
        analyticsLogger.logEvent(ServiceEvent.FORM("issue_iqama"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The sheet callbacks are set up while the view is being created, so they already exist
        // when watchPickMaritalStatus starts emitting in onViewCreated.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            showMaritalStatusSheet(container)
        }
    }

    override fun onDestroyView() {
        // The keyboard is hidden before super.onDestroyView(), while the view still exists.
        view?.hideKeyboard()
        viewModel.watch().removeObservers(this)
        viewModel.watchBirthCountry().removeObservers(this)
        viewModel.watchPassportIssuanceCountry().removeObservers(this)
        viewModel.watchPassportIssuanceCity().removeObservers(this)
        viewModel.watchMaritalStatus().removeObservers(this)
        viewModel.watchIsEnabled().removeObservers(this)
        super.onDestroyView()
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) { view.run {
         requestApplyInsets()
        // The bottom inset becomes padding on the content and is added to the scroll position.
        // With an inset of 48 px, for example, the padding is 48 and scrollY is 48 plus
        // maxScrollAmount. The insets handed on keep left, top and right but set bottom to 0, so
        // the bottom is not applied twice.
        onWindowInsets {
            val systemWindowInsetBottom = it.systemWindowInsetBottom
            contentView.run {
                setPadding(0, 0, 0, systemWindowInsetBottom)
                scrollY = systemWindowInsetBottom + this.maxScrollAmount
            }

            newSystemWindowInsets(
                it.systemWindowInsetLeft,
                it.systemWindowInsetTop,
                it.systemWindowInsetRight,
                0
            )
        }
        super.onViewCreated(this, savedInstanceState)

        val title = getString(R.string.issuance_period)
        requireView().findViewById<TextView>(R.id.iqamaPeriodHeaderTitleTextView).text = title
        // setupToolbar is passed as a callback, so the step container chooses the title text.
        currentStepContainer.initialize(this, ::setupToolbar)

        setupPeriodTypeListener()

        // The success handler is set before initialize() and before the observation below, so the
        // first emitted worker data already reaches bindWorkerDetails.
        renderer.initialiseViews(this)
        renderer.doOnSuccess { bindWorkerDetails(it) }

        viewModel.initialize()

        viewModel.watch().observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        viewModel.watchPickMaritalStatus().observe(viewLifecycleOwner, Observer {
            it.render(maritalStatusRenderer)
        })

        viewModel.watchIsEnabled().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<Button>(R.id.saveIqamaDetailsButton).isEnabled = it
        })

        // Advances the step indicator, then navigates to the review screen. It passes the
        // sponsoree, the raw value of its id and the collected iqama data.
        viewModel.goNext().observe(viewLifecycleOwner, Observer { viewObject ->
            currentStepContainer.showNext()
            Navigation.findNavController(this).navigate(
                    R.id.next,
                    ReviewIssueIqamaFragmentArgs(
                            viewObject.sponsoree,
                            viewObject.sponsoree.id.value,
                            viewObject.issueIqamaData
                    ).toBundle()
            )
        })

        observeBirthCountry()

        observePassportIssuanceCountry()

        observePassportIssuanceCity()

        observeOtherCityError()

        observeMaritalStatus()

        // The read more page is opened for the first configured service, with the text lookup
        // code.
        requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView).apply {
            setText(infoFactory.actionReadMore().text(requireContext()))
            setOnClickListener {
                Navigation.findNavController(it).navigate(
                    R.id.more_information,
                    MoreInformationFragmentArgs(
                        MoreInformation(
                            getString(R.string.more_information),
                            TextLookUpCodes.TEXT,
                            individualServices.first()
                        )
                    ).toBundle()
                )
            }
        }
            // Runs last, after all the observers have been registered.
            updateHeaderForService()
    }
    }

    /**
     * IQAMA_ISSUE shows the issuance period block and hides the three visa views. Any other
     * service does the reverse and fills the visa section title and the subtitle from
     * nonIqamaWorkerResources.
     */
    private fun updateHeaderForService() {
        val individualService = individualServices.first()
        requireView().findViewById<TextView>(R.id.headerTitleTextView).text =
                getString(nonIqamaWorkerResources.title)

        if (individualService == IndividualService.IQAMA_ISSUE) {
            requireView().findViewById<View>(R.id.iqamaDurationLayout).isVisible = true
            requireView().findViewById<LinearLayout>(R.id.visaInfoLayout).isVisible = false
            requireView().findViewById<View>(R.id.visaSectionSeparatorView).isVisible = false
            requireView().findViewById<SectionView>(R.id.visaSectionView).isVisible = false
        } else {
            requireView().findViewById<View>(R.id.iqamaDurationLayout).isVisible = false
            requireView().findViewById<LinearLayout>(R.id.visaInfoLayout).isVisible = true
            requireView().findViewById<View>(R.id.visaSectionSeparatorView).isVisible = true
            requireView().findViewById<SectionView>(R.id.visaSectionView).apply {
                isVisible = true
                setText(getString(nonIqamaWorkerResources.reviewInfoSectionTitle))
            }
            requireView().findViewById<TextView>(R.id.visaTypeTextView).text = getString(nonIqamaWorkerResources.detailsInfoSectionHeaderSubTitle)
        }
    }

    /**
     * The touch listener is installed again on every emission, so the lookup opens with the latest
     * selected country id. Returning true consumes every touch on the field, and only ACTION_UP
     * starts the lookup, so one tap opens one lookup with request code 0.
     */
    private fun observeBirthCountry() {
        viewModel.watchBirthCountry().observe(viewLifecycleOwner, Observer { countryPair ->
            requireView().findViewById<TextInputEditText>(R.id.birthCountryEditText).setText(countryPair.name)

            @Suppress("ClickableViewAccessibility")
            requireView().findViewById<TextInputEditText>(R.id.birthCountryEditText).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val intent = lookupIntentFactory(LookupFilter.BIRTH_COUNTRY, countryPair.id, "")
                    startActivityForResult(intent, 0)
                }
                true
            }
        })
    }

    /**
     * Tapping the field does not open the sheet directly. pickMaritalStatus drives
     * watchPickMaritalStatus, which renders through maritalStatusRenderer and so shows the sheet.
     */
    private fun observeMaritalStatus() {
        viewModel.watchMaritalStatus().observe(viewLifecycleOwner, Observer { status ->
            requireView().findViewById<TextInputEditText>(R.id.maritalStatusEditText).setText(status.name)

            @Suppress("ClickableViewAccessibility")
            requireView().findViewById<TextInputEditText>(R.id.maritalStatusEditText).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    viewModel.pickMaritalStatus()
                }
                true
            }
        })
    }

    /**
     * Each city emission clears the other city text. The other city input is shown only when
     * showOtherCity is set, and the city field stays disabled while the country id is empty. For
     * example, with a countryId of "", the city field cannot be tapped.
     */
    private fun observePassportIssuanceCity() {
        viewModel.watchPassportIssuanceCity().observe(viewLifecycleOwner, Observer { issuanceCity ->
            requireView().findViewById<CustomTextInputLayout>(R.id.issuingOtherCityTextInputLayout).isVisible = issuanceCity.showOtherCity
            requireView().findViewById<CustomTextInputLayout>(R.id.issuingOtherCityTextInputLayout).setTextAndEnable("")
            requireView().findViewById<TextInputEditText>(R.id.passportCityOfIssueEditText).setText(issuanceCity.city.name)
            requireView().findViewById<CustomTextInputLayout>(R.id.passportCityOfIssueTextInputLayout).isEnabled = issuanceCity.countryId.isNotEmpty()
            @Suppress("ClickableViewAccessibility")
            requireView().findViewById<TextInputEditText>(R.id.passportCityOfIssueEditText).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val intent = lookupIntentFactory(LookupFilter.CITY, issuanceCity.city.id, issuanceCity.countryId)
                            .putExtra(ARG_OTHER_CITY, issuanceCity.otherCity)
                    // Request code 2 must match the passport issuance city branch. The city lookup
                    // is filtered by the chosen issuance country id and offers the other city.
                    startActivityForResult(intent, 2)
                }
                true
            }
        })
    }

    /**
     * The country lookup uses request code 1 and passes the current country id as the selection,
     * with no country filter.
     */
    private fun observePassportIssuanceCountry() {
        viewModel.watchPassportIssuanceCountry().observe(viewLifecycleOwner, Observer { countryPair ->
            requireView().findViewById<TextInputEditText>(R.id.passportCountryOfIssueEditText).setText(countryPair.name)
            @Suppress("ClickableViewAccessibility")
            requireView().findViewById<TextInputEditText>(R.id.passportCountryOfIssueEditText).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val intent = lookupIntentFactory(LookupFilter.COUNTRY, countryPair.id, "")
                    startActivityForResult(intent, 1)
                }
                true
            }
        })
    }

    /**
     * The error value is resolved to text with the fragment's context; a null value passes null to
     * toggleError.
     */
    private fun observeOtherCityError() {
        viewModel.getOtherCityErrorLiveData().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<CustomTextInputLayout>(R.id.issuingOtherCityTextInputLayout).apply {
                toggleError(it?.text(requireContext()))
            }
        })
    }

    /**
     * Makes the fragment's toolbar the activity's support action bar, with the given title and a
     * close icon as the up button.
     */
    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title

        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
