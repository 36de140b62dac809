/*
 * Drives a form where the user picks a single or multiple exit/re-entry visa, a validity type (a
 * duration in days or a return-before date), the date itself through a Gregorian or Hijri picker,
 * and a calendar type from a bottom sheet. Each input goes straight to AddVisaDetailsViewModel,
 * and the fragment redraws from the state it emits, so renderState re-syncs radio groups, fields
 * and visibility after every change. Separate LiveData streams carry validation results that can
 * turn an input into a disabled placeholder, the enabled state of the review button, and the
 * finished details. When finished details arrive, the screen navigates to the review step and
 * advances the shared step indicator.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.details

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ItemPickerAdapter
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.createAddVisaDetailsModule
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.ReviewVisaFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setEditTextMaxLength
import com.zenrenex.common.extensions.showGregorianDatePicker
import com.zenrenex.common.extensions.showHijriDatePicker
import com.zenrenex.common.extensions.toggleErrorOrHelperText
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.AppPreferences

import kotlinx.android.synthetic.main.bottom_sheet_simple_list.view.*
import kotlinx.android.synthetic.main.layout_add_exit_reentry_visa_details.*

import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

import java.util.Date

/**
 * Dependencies come from the container built by createModule, and the view model factory is
 * resolved from that same container.
 */
open class AddVisaDetailsFragment : BackDropFragment() {

    private val currentStepContainer by instance<CurrentStepContainer>()
    private val analyticsLogger by instance<AnalyticsLogger>()
    private val infoFactory by instance<InfoFactory>()
    val appPreferences by instance<AppPreferences>()
    /**
     * Only the first element is read, at setup in onViewCreated, so an empty list would throw
     * there.
     */
    private val individualServices by instance<List<IndividualService>>()

    override fun createModule(): Kodein.Module = createAddVisaDetailsModule()

    /**
     * Lazy, so the view model is first built in onViewCreated and is scoped to this fragment
     * through ViewModelProviders.of(this).
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(AddVisaDetailsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsLogger.logEvent(ServiceEvent.FORM("issue_er_visa"))
        appPreferences.locale
    }

    override fun onDestroyView() {
        // Called before super so the view is still attached when the keyboard is dismissed.
        view?.hideKeyboard()
        super.onDestroyView()
    }

    override fun getContentLayout(): Int = R.layout.layout_add_exit_reentry_visa_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The bottom inset is applied as padding on the content so fields stay above the keyboard
        // or navigation bar. The left, top and right insets are passed on with bottom set to zero,
        // so the bottom one is not applied twice.
        view.onWindowInsets { insets ->
            contentView.run {
                setPadding(0, 0, 0, insets.systemWindowInsetBottom)
                scrollY = insets.systemWindowInsetBottom + maxScrollAmount
            }
            newSystemWindowInsets(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, 0)
        }
        super.onViewCreated(view, savedInstanceState)
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }
        viewModel.initialize()
        viewModel.watch().observe(viewLifecycleOwner, Observer {
            renderState(it)
        })
        // A null value means nothing is ready to review. Navigation happens before the step
        // indicator moves on.
        viewModel.watchNewVisaDetails().observe(viewLifecycleOwner, Observer { visaDetails ->
            visaDetails?.let {
                view.findNavController().navigate(R.id.next, ReviewVisaFragmentArgs(it).toBundle())
                currentStepContainer.showNext()
            }
        })
        // In the pair, first is an optional message and second tells whether the duration input
        // stays usable. When it is true, the message is shown as an error. When it is false, the
        // input is turned into a disabled placeholder, with the message shown as helper text.
        viewModel.watchMinimumDurationValidation().observe(viewLifecycleOwner, Observer { pair ->
            if (pair.second) {
                durationTextInputLayout.toggleErrorOrHelperText(pair.first?.text(requireContext()), getString(R.string.duration_in_days_hint))
            } else {
                // The watcher is removed first. Otherwise the placeholder text set below would be
                // sent to setDuration as if the user had typed it.
                durationEditText.removeTextChangedListener(durationTextWatcher)
                durationEditText.setEditTextMaxLength(100)
                durationEditText.setText(R.string.add_number_of_days)
                durationTextInputLayout.toggleErrorOrHelperText(null, pair.first?.text(requireContext()) ?: "")
                durationTextInputLayout.isEnabled = false
            }
        })
        viewModel.watchReturnBeforeValidation().observe(viewLifecycleOwner, Observer { pair ->
            if (pair.second) {
                returnBeforeTextInputLayout.toggleErrorOrHelperText(pair.first?.text(requireContext()), getString(R.string.return_before_date_hint))
            } else {
                // Disabling the edit text here also blocks the calendar picker, because its touch
                // handler checks returnBeforeEditText.isEnabled.
                returnBeforeEditText.setText(R.string.add_date)
                returnBeforeTextInputLayout.toggleErrorOrHelperText(null, pair.first?.text(requireContext()) ?: "")
                returnBeforeEditText.isEnabled = false
            }
        })
        viewModel.watchFieldValidation().observe(viewLifecycleOwner, Observer {
            reviewDetailsButton.isEnabled = it
        })
        visaTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            visaValidityRadioGroup.clearCheck()
            when (checkedId) {
                R.id.singleVisaRadioButton -> enableSingleVisa()

                R.id.multipleVisaRadioButton -> enableMultipleVisa()
            }
        }
        visaValidityRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.durationRadioButton -> {
                    durationEditText.addTextChangedListener(durationTextWatcher)
                    // The index is the position of the checked button in the group, 0 for the
                    // first child, and the view model keeps it so renderState can restore it.
                    viewModel.setValidityType(ValidityType.DURATION, visaValidityRadioGroup.getCheckedIndex())
                }

                R.id.returnBeforeDateRadioButton -> {
                    durationEditText.removeTextChangedListener(durationTextWatcher)
                    viewModel.setValidityType(ValidityType.RETURN_BEFORE_DATE, visaValidityRadioGroup.getCheckedIndex())
                }
            }
        }
        val individualService = individualServices[0]
        // Any service other than VISA_EXIT_RENTRY_ISSUE is logged as extend_er_visa.
        val event = if (individualService == IndividualService.VISA_EXIT_RENTRY_ISSUE) {
            "issue_er_visa"
        } else {
            "extend_er_visa"
        }
        readMoreInformationTextView.setText(infoFactory.actionReadMore().text(requireContext()))
        readMoreInformationTextView.setOnClickListener {
            analyticsLogger.logEvent(ServiceEvent.INFO(event))
            it.findNavController().navigate(R.id.next_more_info, MoreInformationFragmentArgs(
                    MoreInformation(
                            getString(R.string.more_information),
                            TextLookUpCodes.TEXT,
                            individualService)
            ).toBundle())
        }
        // Every emission builds and shows a fresh bottom sheet with the emitted calendar names.
        viewModel.calendarsLiveData.observe(viewLifecycleOwner, Observer {
            showCalendarPicker(view as ViewGroup, it)
        })
        // The listener returns true, so it consumes every touch and the field never gets focus or
        // a keyboard. The picker opens only on ACTION_UP, and only while the return-before field
        // is enabled.
        calendarTypeEditText.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (returnBeforeEditText.isEnabled) {
                    viewModel.showCalendarPicker()
                }
            }
            true
        }
    }

    private fun showCalendarPicker(container: ViewGroup, calendars: List<String>) {
        val bottomSheetDialog = BottomSheetDialog(nonNullActivity)
        val view = nonNullActivity.layoutInflater.inflate(R.layout.bottom_sheet_simple_list, container, false)
        view.titleTextView.text = getString(R.string.calendar)
        view.contentView.layoutManager = LinearLayoutManager(context)
        // Tapping an item sends its string to changeCalendarType and closes the sheet. The last
        // lambda uses each string unchanged as its label.
        view.contentView.adapter = ItemPickerAdapter(calendars, {
            viewModel.changeCalendarType(it)
            bottomSheetDialog.dismiss()
        }, { it })
        bottomSheetDialog.setContentView(view)
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    private val visaClassRadioButtonChecked
        get() = visaTypeRadioGroup.getCheckedIndex()

    private val visaValidityRadioButtonChecked
        get() = visaValidityRadioGroup.getCheckedIndex()

    /**
     * Only onTextChanged acts. It sends the whole current text on every edit, so clearing the
     * field sends an empty string.
     */
    private val durationTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, before: Int) {
            viewModel.setDuration(charSequence.toString())
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, before: Int) {

        }

    }

    // Index of the checked child, or -1 when nothing is checked.
    private fun RadioGroup.getCheckedIndex(): Int {
        // Matches by id. For example, if a group has three buttons and the second is checked, this
        // returns 1.
        for (i in 0 until childCount) {
            if (checkedRadioButtonId == getChildAt(i).id) {
                return i
            }
        }
        return -1
    }

    // Clears the group for -1, otherwise checks the child at index unless something is already checked.
    private fun RadioGroup.selectRadioIndex(index: Int) {
        // A check the user has already made is never overridden. If child 1 is checked and the
        // state asks for 0, the group stays at 1.
        if (index == -1) {
            clearCheck()
        } else if (getCheckedIndex() == -1) {
            check(getChildAt(index).id)
        }
    }

    private val Boolean.toVisibility: Int
        get() = if (this) View.VISIBLE else View.GONE

    private fun setupReturnBeforeTouch(end: TimeViewObject, start: Date, end2: Date, isGregorian: Boolean) {
        // Rebound on every render, so the picker always opens with the latest date bounds from the
        // state. Returning true keeps the keyboard from appearing.
        returnBeforeEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showReturnBeforeDatePicker(end, start, end2, isGregorian)
            }
            true
        }
    }

    private fun showReturnBeforeDatePicker(time: TimeViewObject, minStartDate: Date, maxReturnDate: Date, isGregorian: Boolean) {
        if (isGregorian) {
            // The extension takes the maximum date before the minimum. The picker reports year,
            // month and day, which are passed to the view model in the reverse order.
            fragmentManager.showGregorianDatePicker(time, appPreferences.locale, maxReturnDate, minStartDate) { year, month, dayOfMonth ->
                viewModel.setReturnBeforeGregorian(dayOfMonth, month, year)
            }
        } else {
            fragmentManager.showHijriDatePicker(time, appPreferences.locale, maxReturnDate, minStartDate) { year, month, dayOfMonth ->
                viewModel.setReturnBeforeHijri(dayOfMonth, month, year)
            }
        }
    }

    /**
     * A multiple visa forces the duration validity type. The watcher is attached here because the
     * validity radio listener may not fire for this path.
     */
    fun enableMultipleVisa() {
        viewModel.setVisaClass(VisaClass.MULTIPLE_EXIT_RE_ENTRY_VISA, visaClassRadioButtonChecked)
        durationEditText.addTextChangedListener(durationTextWatcher)
        viewModel.setValidityType(ValidityType.DURATION, visaValidityRadioButtonChecked)
    }

    /**
     * Only the class is set, and the validity type is left for the user to pick in
     * visaValidityRadioGroup.
     */
    fun enableSingleVisa() {
        viewModel.setVisaClass(VisaClass.SINGLE_EXIT_RE_ENTRY_VISA, visaClassRadioButtonChecked)
    }

    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Everything is reapplied on each emission, including the click and touch listeners, so the
     * view never holds state the view model lacks.
     */
    private fun renderState(state: AddVisaDetailsViewState) {
        state.apply {

            title?.let {
                titleTextView.text = it.text(requireContext())
            }
            showVisaInformation(visaInformation.text(requireContext()))
            visaTypeRadioGroup.selectRadioIndex(visaClassChooserIndex)
            visaValidityRadioGroup.selectRadioIndex(validityChooserIndex)
            setupReturnBeforeTouch(now, minReturnBeforeDate, maxReturnBeforeDate, isGregorian)
            reviewDetailsButton.setOnClickListener {
                it.hideKeyboard()
                viewModel.onReviewDetails()
            }
            // An empty or null date clears the field only while it is enabled, so a disabled field
            // keeps the placeholder set by the validation observer.
            if (returnBeforeDate?.isNotEmpty() == true) {
                returnBeforeEditText.setText(returnBeforeDate)
            } else if (returnBeforeEditText.isEnabled) {
                returnBeforeEditText.setText("")
            }
            // Same rule for duration. A null value blanks the field only while it is enabled,
            // leaving any placeholder in place.
            if (duration != null) {
                durationEditText.setText(duration.toString())
            } else if (durationEditText.isEnabled) {
                durationEditText.setText("")
            }
            calendarTypeEditText.setText(calendarType)
            visaValidityGroup.visibility = showValidityGroup.toVisibility
            visaValidityRadioGroup.visibility = showValidityChooser.toVisibility
            durationTextInputLayout.visibility = showDurationInput.toVisibility
            returnBeforeTextInputLayout.visibility = showReturnBeforeDateInput.toVisibility
            calendarTypeInputLayout.visibility = showCalendarTypes.toVisibility
        }
    }

    /**
     * This link always opens information for VISA_EXIT_RENTRY_ISSUE, whatever the first injected
     * service is, unlike the read-more link set up in onViewCreated.
     */
    private fun showVisaInformation(information: String) {
        visaValidityMoreInfoTextView.text = information
        visaValidityMoreInfoTextView.setOnClickListener {
            it.findNavController().navigate(R.id.next_more_info, MoreInformationFragmentArgs(
                    MoreInformation(
                            getString(R.string.more_information),
                            TextLookUpCodes.TEXT,
                            IndividualService.VISA_EXIT_RENTRY_ISSUE)
            ).toBundle())
        }
    }
}
