/*
 * Collects the details for a passport update: the update type (extend or renew), the passport
 * number, the OCR value, the dates and the issuing country and city, then opens the review screen.
 * Each user input goes into the view model through a text watcher, the radio group, a date picker
 * or a lookup activity result. The view model sends back the form state, the overall validity and
 * one error per field through LiveData, and the fragment only renders them. The `renderState`
 * method rebinds the date and lookup listeners on each render, so those listeners always capture
 * the latest state. When `passportUpdateLiveData` emits, the fragment navigates to the review step
 * and advances the step container.
 */
package com.zalvotor.android.individual.gov.service.passport.update.details

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.UpdateType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.applyInsets
import com.zalvotor.android.individual.createStartLookupActivityIntent
import com.zalvotor.android.individual.setTextAndEnable
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.passport.update.createAddDetailsModule
import com.zalvotor.android.individual.gov.service.passport.update.review.ReviewPassportFragmentArgs
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.extensions.showGregorianDatePicker
import com.zenrenex.common.extensions.showGregorianDatePickerFor
import com.zenrenex.common.extensions.toggleError
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.AppPreferences
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.layout_add_passport_details.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The request codes tell the two lookup results apart in `onActivityResult`, so they must stay
 * distinct.
 */
private const val ISSUING_COUNTRY_REQUEST_CODE = 0
private const val ISSUING_CITY_REQUEST_CODE = 1

class AddUpdatePassportDetailsFragment : BackDropFragment() {

    /**
     * Renders the load of the `Passport` driven by `viewModel.liveData`. Its error callback
     * replaces the content with a full-screen error that can be retried.
     */
    val renderer: StateRenderer<Passport> by instance()

    val appPreferences: AppPreferences by instance()

    /**
     * Created lazily from the injected factory on first use, in `onViewCreated`. It is scoped to
     * this fragment, so form values outlive the view being recreated.
     */
    private val viewModel: AddUpdatePassportDetailsViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(AddUpdatePassportDetailsViewModel::class.java)
    }

    private val currentStepContainer: CurrentStepContainer by instance()

    private val analyticsLogger: AnalyticsLogger by instance()

    private val infoFactory: InfoFactory by instance()

    override fun getContentLayout() = R.layout.layout_add_passport_details

    override fun createModule(): Kodein.Module = createAddDetailsModule(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, so recreating only the view does not log the form
        // event again.
        analyticsLogger.logEvent(ServiceEvent.FORM("passport"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets(contentView)
        super.onViewCreated(view, savedInstanceState)
        // The step container gets the view and calls back with a title, which `setupToolbar` turns
        // into the action bar title.
        currentStepContainer.initialize(view) { setupToolbar(it) }
        viewModel.initialize()
        renderer.initialiseViews(view)
        // On a load error the base class's `handleError` runs first. The retry action calls
        // `viewModel.load()` again rather than redoing `initialize()`.
        renderer.doOnError { title, message, drawable ->
            handleError()
            view.setupFullScreenErrorMessageWithRetry(
                title.text(requireContext()),
                message.text(requireContext()),
                drawable
            ) {
                viewModel.load()
            }
        }
        setupUpdateTypeListener()
        setupTextWatchers()
        // Two separate streams: `liveData` drives the renderer (the loading and error screens),
        // while `stateLiveData` fills in the form fields.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { state ->
            renderState(state)
        })
        viewModel.isValidLiveData.observe(viewLifecycleOwner, Observer { isValid ->
            reviewPassportInformationButton.isEnabled = isValid
        })
        // The number field is enabled only in renew mode (see `renderState`), so number errors are
        // applied only while the user can edit that field.
        viewModel.passportNumberErrorLiveData.observe(viewLifecycleOwner, Observer { errorMessage ->
            if (newPassportNumberTextInputLayout.isEnabled)
                newPassportNumberTextInputLayout.toggleError(errorMessage?.text(requireContext()))
        })
        viewModel.ocrNumberErrorLiveData.observe(viewLifecycleOwner, Observer { errorMessage ->
            ocrTextInputLayout.toggleError(errorMessage?.text(requireContext()))
        })
        viewModel.otherCityErrorLiveData.observe(viewLifecycleOwner, Observer { errorMessage ->
            issuingOtherCityTextInputLayout.toggleError(errorMessage?.text(requireContext()))
        })
        viewModel.issueDateErrorLiveData.observe(viewLifecycleOwner, Observer { errorMessage ->
            issueDateTextInputLayout.toggleError(errorMessage?.text(requireContext()))
        })
        viewModel.expiryDateErrorLiveData.observe(viewLifecycleOwner, Observer { errorMessage ->
            expiryDateTextInputLayout.toggleError(errorMessage?.text(requireContext()))
        })
        observePassportUpdate(view)
        // Clearing the error icon stops an OCR error from covering the end icon, whose click opens
        // the OCR destination.
        ocrTextInputLayout.errorIconDrawable = null
        ocrTextInputLayout.setEndIconOnClickListener {
            view.findNavController().navigate(R.id.next_ocr)
        }
        reviewPassportInformationButton.setOnClickListener {
            viewModel.reviewPassport()
        }
        readMoreInformationTextView.setText(infoFactory.actionReadMore().text(requireContext()))
        readMoreInformationTextView.setOnClickListener {
            analyticsLogger.logEvent(ServiceEvent.INFO("passport"))
            view.findNavController().navigate(
                R.id.more_information,
                MoreInformationFragmentArgs(
                    MoreInformation(
                        getString(R.string.more_information),
                        TextLookUpCodes.TEXT,
                        IndividualService.PASSPORT_UPDATE
                    )
                ).toBundle()
            )
        }
    }

    private fun observePassportUpdate(view: View) {
        // Goes to the review screen with the `newPassportDetails` of the emitted update. It then
        // moves the step indicator forward, so each emission advances one step.
        viewModel.passportUpdateLiveData.observe(viewLifecycleOwner, Observer {
            view.findNavController()
                .navigate(
                    R.id.next,
                    ReviewPassportFragmentArgs(it.newPassportDetails).toBundle()
                )
            currentStepContainer.showNext()
        })
    }

    /**
     * Shows every section on each call, and `isRenew` then picks the variant. If `isRenew` is
     * false, the number field is disabled and the OCR field is hidden. The first date field then
     * shows `currentExpiryDate` under the current expiry date hint and is read-only. If it is
     * true, the same field shows `issueDate` under the issuing date hint and can be edited.
     */
    private fun renderState(state: AddPassportDetailsState) {
        newDetailsDividerView.visibility = View.VISIBLE
        newPassportDetailsSectionView.visibility = View.VISIBLE
        newPassportNumberTextInputLayout.visibility = View.VISIBLE
        newPassportNumberTextInputLayout.setTextAndEnable(state.number, state.isRenew)
        ocrTextInputLayout.visibility = if (state.isRenew) View.VISIBLE else View.GONE
        issueDateTextInputLayout.visibility = View.VISIBLE
        issueDateTextInputLayout.hint =
            if (state.isRenew) getString(R.string.issuing_date) else getString(R.string.current_expiry_date)
        val issueDate = if (state.isRenew) state.issueDate else state.currentExpiryDate
        issueDateTextInputLayout.setTextAndEnable(issueDate, state.isRenew)
        expiryDateTextInputLayout.visibility = View.VISIBLE
        expiryDateTextInputLayout.hint = getString(R.string.new_expiry_date)
        expiryDateTextInputLayout.setTextAndEnable(state.expiryDate)
        issuingCountryTextInputLayout.visibility = View.VISIBLE
        issuingCountryTextInputLayout.setTextAndEnable(state.issuingCountry.name)
        issuingCityTextInputLayout.visibility = View.VISIBLE
        issuingCityTextInputLayout.setTextAndEnable(
            state.issuingCity.name,
            state.isIssuingCityEnabled
        )
        // The free-text other-city field appears only when `showOtherCity` is set. Its text is
        // still reset from `otherCityName` on every render.
        issuingOtherCityTextInputLayout.visibility = if (state.showOtherCity) View.VISIBLE else View.GONE
        issuingOtherCityTextInputLayout.setTextAndEnable(state.otherCityName)
        reviewPassportInformationButton.visibility = View.VISIBLE
        // Rebuilt on every render, because the listeners capture `now` and the current lookup
        // items by value.
        setupDatePickers(state.now)
        setupLookupListeners(state.issuingCountry, state.issuingCity, state.otherCity)
    }

    private fun setupUpdateTypeListener() {
        // Only the extend and renew buttons are mapped. Any other checked id, including the -1
        // that `RadioGroup` reports when the selection is cleared, throws `IllegalStateException`.
        updateTypeRadioGroup.setOnCheckedChangeListener { radioGroup, i ->
            val type = when (i) {
                R.id.extendPassportRadioButton -> UpdateType.UPDATE_EXTENDED_PASSPORT
                R.id.renewPassportRadioButton -> UpdateType.UPDATE_RENEW_PASSPORT
                else -> throw IllegalStateException()
            }
            // In extend mode the existing passport number is shown, so the hint says "passport
            // number". In renew mode it asks for the new number.
            newPassportNumberTextInputLayout.hint =
                if (type == UpdateType.UPDATE_EXTENDED_PASSPORT) getString(R.string.passport_number) else getString(R.string.new_passport_number)
            viewModel.setPassportUpdateType(type)
        }
    }

    private fun setupTextWatchers() {
        // Each change sends the whole current text to the view model. The view model answers
        // through the error LiveData observed in `onViewCreated`.
        newPassportNumberEditText.afterTextChange { viewModel.setPassportNumber(it) }
        ocrEditText.afterTextChange { viewModel.setOcr(it) }
        issuingOtherCityEditText.afterTextChange { viewModel.setOtherCity(it) }
    }

    /**
     * Country and city open a lookup rather than taking typed text. The touch listeners return
     * true to consume every event, so a tap never focuses the field or raises the keyboard, and
     * they launch only on `ACTION_UP`, giving one launch per tap. The focus listeners cover focus
     * that arrives by other means, and clear it at once so the next focus opens the lookup again.
     */
    private fun setupLookupListeners(
        country: LookupItem,
        city: LookupItem,
        otherCityItem: LookupItem?
    ) {
        issuingCityEditText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    launchCityLookup(country, city, otherCityItem)
                    v.clearFocus()
                }
            }
        issuingCountryEditText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    launchCountryLookup(country)
                    v.clearFocus()
                }
            }
        issuingCityEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                launchCityLookup(country, city, otherCityItem)
            }
            true
        }
        issuingCountryEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                launchCountryLookup(country)
            }
            true
        }
    }

    private fun launchCityLookup(
        country: LookupItem,
        city: LookupItem,
        otherCity: LookupItem?
    ) {
        // Passes the selected country id along with the current city id and the other-city item,
        // so the city lookup depends on the country chosen first.
        startActivityForResult(
            getNonNullActivity().createStartLookupActivityIntent(
                LookupFilter.CITY,
                country.id,
                city.id,
                otherCity
            ), ISSUING_CITY_REQUEST_CODE
        )
    }

    private fun launchCountryLookup(country: LookupItem) {
        startActivityForResult(
            getNonNullActivity().createStartLookupActivityIntent(
                LookupFilter.COUNTRY,
                country.id
            ),
            ISSUING_COUNTRY_REQUEST_CODE
        )
    }

    /**
     * Handled whatever `resultCode` is. A cancelled lookup usually has no data, so `extras` is
     * null and nothing is delivered. Unknown request codes fall through the `when` and are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val extras = data?.extras
        when (requestCode) {
            ISSUING_CITY_REQUEST_CODE -> deliverLookupResult(extras) { lookupItem ->
                viewModel.setIssuingCity(
                    lookupItem
                )
            }
            ISSUING_COUNTRY_REQUEST_CODE -> deliverLookupResult(extras) { lookupItem ->
                viewModel.setIssuingCountry(
                    lookupItem
                )
            }
        }
    }

    private fun deliverLookupResult(extras: Bundle?, onResult: (LookupItem) -> Unit) {
        // Looks for a `LookupItem` under "extraLookup". If either the extras or the item are
        // missing, the callback is skipped and the view model keeps its previous value.
        val model: LookupItem = extras?.getParcelable("extraLookup") ?: return
        onResult(model)
    }

    private fun setupDatePickers(now: TimeViewObject) {
        // Captured once per render and used as the pickers' bound (the issue picker's maxDate, the
        // expiry picker's minDate). It moves forward only when state is rendered again.
        val currentTime = Calendar.getInstance(Locale.ENGLISH).time
        // The issue date picker gets `currentTime` as its upper bound. The callback gets (year,
        // month, day), but the view model setters take (day, month, year), so the order is
        // reversed on purpose.
        issueDateEditText.showGregorianDatePickerFor(
            view,
            fragmentManager,
            now,
            appPreferences.locale,
            currentTime
        ) { y, m, d ->
            viewModel.setIssueDate(d, m, y)
        }
        expiryDateEditText.showGregorianDatePickerFor(
            view,
            fragmentManager,
            now,
            appPreferences.locale,
            minDate = currentTime
        ) { y, m, d ->
            viewModel.setExpiryDate(d, m, y)
        }
        // Hides the keyboard before the dialog appears. It then clears focus, so focusing the
        // field again reopens the picker instead of leaving a text cursor there.
        issueDateEditText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    view?.hideKeyboard()
                    fragmentManager.showGregorianDatePicker(
                        now,
                        appPreferences.locale,
                        currentTime
                    ) { y, m, d -> viewModel.setIssueDate(d, m, y) }
                    v.clearFocus()
                }
            }
        // Mirrors the issue date listener, but here `currentTime` is the lower bound. For example,
        // if the picker opens on 10 May, days before 10 May cannot be chosen as the new expiry
        // date.
        expiryDateEditText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    view?.hideKeyboard()
                    fragmentManager.showGregorianDatePicker(
                        now,
                        appPreferences.locale,
                        minDate = currentTime
                    ) { y, m, d -> viewModel.setExpiryDate(d, m, y) }
                    v.clearFocus()
                }
            }

    }

    /**
     * Called by the step container with the step title. It makes this layout's toolbar the
     * activity's action bar and replaces the default up arrow with a close icon.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    override fun onDestroyView() {
        // Runs before `super`, so the view still exists when the keyboard is hidden.
        viewModel.passportUpdateLiveData.removeObservers(this)
        view?.hideKeyboard()
        super.onDestroyView()
    }
}
