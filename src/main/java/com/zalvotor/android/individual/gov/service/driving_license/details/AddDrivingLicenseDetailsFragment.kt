/*
 * Lets the user pick a driving license type and a renewal period, then moves on to a review
 * screen. The view model loads the license list, and the renderer's success callback builds two
 * radio groups from it. License buttons use their list index as their id, and period buttons use
 * their index plus PERIOD_INDEX_SUFFIX. Each choice is sent to the view model, which holds the
 * selections in live data that observeSelections replays onto the radio groups. A validation
 * stream turns the review button on and off, and each emission of license details navigates to the
 * review step.
 */
package com.zalvotor.android.individual.gov.service.driving_license.details

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.DrivingLicense
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.driving_license.createDriverLicenseDetailsModule
import com.zalvotor.android.individual.gov.service.driving_license.review.ReviewRenewDriverLicenseFragmentArgs
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import kotlinx.android.synthetic.main.fragment_add_driver_license_details.*
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AddDrivingLicenseDetailsFragment : BackDropFragment() {

  /**
   * Created lazily through the injected factory, so the first access (in onCreate) binds it to
   * this fragment's scope.
   */
  val viewModel: AddDrivingLicenseDetailsViewModel by lazy {
    ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
        .get(AddDrivingLicenseDetailsViewModel::class.java)
  }
  val currentStepContainer: CurrentStepContainer by instance()
  val renderer: StateRenderer<List<DrivingLicense>> by instance()
  val appPreferences: AppPreferences by instance()

  override fun createModule() = createDriverLicenseDetailsModule()

  @LayoutRes
  override fun getContentLayout() = R.layout.fragment_add_driver_license_details

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Loading in onCreate rather than onViewCreated runs the request once per fragment instance,
    // not again each time the view is recreated.
    viewModel.load()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel.watchFieldValidation().removeObservers(this)
    viewModel.licenseDetailsLiveData.removeObservers(this)
    viewModel.watchDrivingLicenses().removeObservers(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    view.requestApplyInsets()
    // The bottom inset becomes content padding and the scroll is pushed down by it. The insets
    // returned have a bottom of zero so the bottom inset is not applied a second time.
    view.onWindowInsets { insets ->
      contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
      contentView.scrollY = insets.systemWindowInsetBottom + contentView.maxScrollAmount
      newSystemWindowInsets(insets.systemWindowInsetLeft, insets.systemWindowInsetTop,
          insets.systemWindowInsetRight, 0)
    }
    super.onViewCreated(view, savedInstanceState)
    currentStepContainer.initialize(view) { setupToolbar(it) }
    renderer.initialiseViews(view)
    viewModel.initialize()
    renderer
        .doOnSuccess { licenses ->
          renderLicenseTypes(licenses)
          driverLicenseTypeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            renewalLayout.visibility = View.VISIBLE
            // checkedId is a list index because renderLicenseTypes sets each button's id to its
            // index; the third license has id 2.
            val license = licenses[checkedId]
            viewModel.selectLicense(checkedId)
            // Changing the license clears the period selection and, through
            // selectRenewalPeriod(null, -1), the license details, so a period chosen for another
            // license cannot carry over.
            viewModel.selectPeriod(-1)
            selectRenewalPeriod(null, -1)
            renderRenewalPeriods(license)
            // The listener is replaced on every license change so it captures the license
            // currently selected.
            renewalPeriodsRadioGroup.setOnCheckedChangeListener { group, checkedId ->
              renewalPeriodsRadioGroup.findViewById<RadioButton>(checkedId).isChecked = true
              viewModel.selectPeriod(checkedId)
              selectRenewalPeriod(license, checkedId)
            }
          }
          // Selections are only replayed after the buttons exist, since check(index) needs a
          // matching child id.
          observeSelections()
        }
        .doOnError { title, message, imageRes ->
          handleError()
          view.setupFullScreenErrorMessageWithRetry(
              title.text(requireContext()),
              message.text(requireContext()),
              imageRes) {
            // Retry issues the same load again, and the renderer's callbacks handle the new
            // result.
            viewModel.load()
          }
        }

    readMoreInformationTextView.setText(getString(R.string.read_more_about_services))
    readMoreInformationTextView.setOnClickListener {
      Navigation.findNavController(it).navigate(
          R.id.next_more_info,
          MoreInformationFragmentArgs(
              MoreInformation(
                  getString(R.string.more_information),
                  TextLookUpCodes.TEXT,
                  IndividualService.DRIVING_LICENSES_RENEW)).toBundle())
    }

    reviewDetailsButton.setOnClickListener {
      viewModel.onReviewDetails()
    }
    // The review button is enabled only while validation emits true.
    viewModel.watchFieldValidation()
        .observe(viewLifecycleOwner, Observer {
          reviewDetailsButton.isEnabled = it
        })
    viewModel.watchDrivingLicenses()
        .observe(viewLifecycleOwner, Observer { it.render(renderer) })

    // Each emission opens the review screen with the chosen details as its arguments and advances
    // the step indicator.
    viewModel.licenseDetailsLiveData
        .observe(viewLifecycleOwner, Observer {
          val controller = Navigation.findNavController(view)
          controller.navigate(
              R.id.next,
              ReviewRenewDriverLicenseFragmentArgs(it).toBundle())
          currentStepContainer.showNext()
        })
  }

  fun setupToolbar(title: String) {
    getNonNullActivity().setSupportActionBar(toolbar)
    getNonNullActivity().supportActionBar?.title = title
    getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    toolbar.setNavigationIcon(R.drawable.ic_close_white)
  }

  fun renderLicenseTypes(licenses: List<DrivingLicense>) {
    // Clearing first keeps a repeated render from appending a second set of buttons.
    driverLicenseTypeRadioGroup.removeAllViews()
    licenses.forEachIndexed { index, license ->
      layoutInflater.inflate(R.layout.radio_button, driverLicenseTypeRadioGroup)
      (driverLicenseTypeRadioGroup.getChildAt(index) as RadioButton).apply {
        id = index
        // The name is localized with the app's language setting; "-" is shown when the name is
        // missing.
        text = license.licenseName?.getValue(appPreferences.language) ?: "-"
        isChecked = false
      }
    }

  }

  fun renderRenewalPeriods(license: DrivingLicense) {
    renewalPeriodsRadioGroup.removeAllViews()
    license.yearsAllowedForRenewal
        .forEachIndexed { index, amount ->
          layoutInflater.inflate(R.layout.radio_button, renewalPeriodsRadioGroup)
          (renewalPeriodsRadioGroup.getChildAt(index) as RadioButton).apply {
            // Period ids are offset by 10000 to keep them apart from the license type ids
            id = index + PERIOD_INDEX_SUFFIX
            // A non-numeric amount counts as 0, so "3" gives the three-year plural form and "abc"
            // gives the zero form.
            val size = amount.toIntOrNull() ?: 0
            text = resources.getQuantityString(
                R.plurals.plural_years,
                size,
                size)
            isChecked = false
          }
        }
  }

  fun selectRenewalPeriod(
    license: DrivingLicense?,
    periodIndex: Int) {
    if (license == null) {
      // A null license clears the stored details.
      viewModel.setLicenseDetails(null)
    } else {
      // The button id is turned back into a list index: id 10002 gives index 2. A non-null license
      // therefore needs periodIndex to be at least PERIOD_INDEX_SUFFIX.
      val amount = license.yearsAllowedForRenewal[periodIndex - PERIOD_INDEX_SUFFIX]
      val size = amount.toIntOrNull() ?: 0
      val extensionPeriod = resources.getQuantityString(
          R.plurals.plural_years,
          size,
          size)
      viewModel.setLicenseDetails(
          DriverLicenseDetails(
              license,
              amount,
              extensionPeriod))
    }
  }

  fun observeSelections() {
    viewModel.licenseSelectionLiveData
        .observe(
            viewLifecycleOwner,
            Observer<Int> { index ->
              if (index != -1) {
                driverLicenseTypeRadioGroup.check(index)
              }
            })
    viewModel.periodSelectionLiveData
        .observe(
            viewLifecycleOwner,
            Observer<Int> { index ->
              if (index != -1) {
                // Restoring a period also shows the renewal section, which is otherwise made
                // visible only by a license click.
                renewalLayout.visibility = View.VISIBLE
                renewalPeriodsRadioGroup.check(index)
              }

            })
  }
}

/**
 * Period ids start at this offset, so they do not clash with license ids as long as there are
 * fewer than 10000 license types.
 */
const val PERIOD_INDEX_SUFFIX = 10000
