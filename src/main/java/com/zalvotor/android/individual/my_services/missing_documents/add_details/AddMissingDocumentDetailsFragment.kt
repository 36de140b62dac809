/*
 * Collects the details of a missing document (country, city, date, reason and comment) and passes
 * each input to the view model, then opens the review step with the MissingDocumentData the view
 * model emits. onViewCreated sets up insets, the step container and the view model, then
 * subscribes to its LiveData streams. The country and city fields open a lookup activity with a
 * request code, and onActivityResult sends the chosen item back through deliverLookupResult. The
 * review button follows enableLiveData, and its click leads to goNextLiveData, which triggers
 * navigation.
 */
package com.zalvotor.android.individual.my_services.missing_documents.add_details

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentReason
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.createStartLookupActivityIntent
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.createMissingDocumentAddDetailsModule
import com.zalvotor.android.individual.my_services.missing_documents.review.ReviewMissingDocumentFragmentArgs
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.showGregorianDatePickerFor
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.AppPreferences
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.fragment_missing_document_add_details.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AddMissingDocumentDetailsFragment : BackDropFragment() {

    private val currentStepContainer: CurrentStepContainer by instance()
    private val viewModel: AddMissingDocumentDetailsViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(AddMissingDocumentDetailsViewModel::class.java)
    }
    private val appPreferences: AppPreferences by instance()
    /**
     * Builds the lookup Intent from the host activity, passing the filter, then the country id,
     * then the selected id to createStartLookupActivityIntent.
     */
    val lookupIntentFactory: (LookupFilter, String, String) -> Intent = { filter: LookupFilter, selectedLookupId: String, countryId: String ->
        getNonNullActivity().createStartLookupActivityIntent(filter, countryId, selectedLookupId)
    }


    override fun getContentLayout() = R.layout.fragment_missing_document_add_details

    override fun createModule(): Kodein.Module {

        return createMissingDocumentAddDetailsModule()
    }


    /**
     * Reads the picked item under the "extraLookup" key. If the bundle is null or holds no item,
     * the callback is skipped, so a dismissed lookup leaves the view model unchanged.
     */
    private fun deliverLookupResult(lookupResultBundle: Bundle?, callback: (LookupItem) -> Unit) {

        val result: LookupItem? = lookupResultBundle?.getParcelable("extraLookup")

        when (result != null) {
            true -> callback(result)
            false -> Unit
        }
    }

    /**
     * Also starts the city and country observers, so those fields are bound together with the
     * comment field.
     */
    private fun bindCommentField() {

        observeCity()

        observeCountry()

        commentEditText.afterTextChange {
            viewModel.setComment(it)
        }
    }

    /**
     * Only the lost and stolen buttons map to a reason; any other checked id throws.
     */
    private fun bindMissingReason() {
        missingReasonRadioGroup.setOnCheckedChangeListener { _, checkedId ->

            val reason: MissingDocumentReason = when (checkedId) {

                R.id.lostRadioButton -> {
                    MissingDocumentReason.LOST
                }

                R.id.stolenRadioButton -> {
                    MissingDocumentReason.STOLEN
                }

                else -> throw IllegalStateException()
            }

            viewModel.setMissingReason(reason)
        }
    }

    private fun observeCity() {

        viewModel.cityLiveData.observe(this, Observer<AddMissingDocumentDetailsViewModel.CityViewObject> { cityViewObject ->

            cityOfMissingEditText.setText(cityViewObject.city.name)

            // The city field stays disabled until a country id is set, so the city lookup always
            // receives a non-empty country id to filter by.
            cityOfMissingTextInputLayout.isEnabled = cityViewObject.countryId.isNotEmpty()

            // The listener is replaced on each emission so it uses the latest city and country
            // ids. It returns true, consuming every touch, so the field never takes focus or shows
            // the keyboard; only ACTION_UP opens the lookup.
            cityOfMissingEditText.setOnTouchListener { _, event ->

                if (event.action == MotionEvent.ACTION_UP) {

                    val cityIntent = lookupIntentFactory(LookupFilter.MISSING_DOCUMENT_CITY, cityViewObject.city.id, cityViewObject.countryId)
                    startActivityForResult(cityIntent, REQUEST_CITY)
                }

                true
            }
        })
    }

    private fun observeCountry() {

        viewModel.countryLiveData.observe(this, Observer<LookupItem> { item ->

            countryOfMissingEditText.setText(item.name)

            countryOfMissingEditText.setOnTouchListener { view, event ->

                if (event.action == MotionEvent.ACTION_UP) {

                    // The country lookup is not filtered by a country, so an empty country id is
                    // passed.
                    val cityIntent = lookupIntentFactory(LookupFilter.MISSING_DOCUMENT_COUNTRY, item.id, "")
                    startActivityForResult(cityIntent, REQUEST_COUNTRY)
                }

                true
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val lookupResult = data?.extras

        // The resultCode is not checked; a lookup closed without data gives null extras, which
        // deliverLookupResult ignores.
        when (requestCode) {

            REQUEST_COUNTRY -> {

                deliverLookupResult(lookupResult) { viewModel.setCountryId(it) }
            }

            REQUEST_CITY -> {

                deliverLookupResult(lookupResult) { viewModel.setCityId(it) }
            }
        }
    }

    override fun onDestroyView() {

        // The observers are owned by the fragment rather than the view, so they are removed here;
        // otherwise each recreated view would add another observer to the same LiveData.
        viewModel.goNextLiveData.removeObservers(this)
        viewModel.enableLiveData.removeObservers(this)
        viewModel.missingDateLiveData.removeObservers(this)
        viewModel.todayLiveData.removeObservers(this)
        viewModel.cityLiveData.removeObservers(this)
        viewModel.countryLiveData.removeObservers(this)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.requestApplyInsets()
        // Keeps the content above the bottom inset and consumes it
        view.onWindowInsets { insets ->
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            contentView.scrollY = insets.systemWindowInsetBottom + contentView.maxScrollAmount
            newSystemWindowInsets(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, 0)
        }
        super.onViewCreated(view, savedInstanceState)

        // The container supplies the step title, which is shown in the toolbar.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }

        viewModel.initialise()

        // The step indicator is advanced before navigating, and the emitted data is passed to the
        // review screen as its arguments bundle.
        viewModel.goNextLiveData.observe(this, Observer<MissingDocumentData> {

            currentStepContainer.showNext()

            Navigation.findNavController(view)
                .navigate(R.id.next, ReviewMissingDocumentFragmentArgs(it).toBundle())
        })

        viewModel.missingDateLiveData.observe(this, Observer<String> { dateTextViewText ->
            dateOfMissingEditText.setText(dateTextViewText)
        })

        // The picker is limited to dates from the same day two years ago up to now. The chosen
        // year, month and day are passed to the view model, which sends the formatted text back
        // through missingDateLiveData.
        viewModel.todayLiveData.observe(this, Observer<TimeViewObject> { timeViewObject ->

            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -2)
            val twoYearsAgo = calendar.time

            dateOfMissingEditText.showGregorianDatePickerFor(
                view, fragmentManager,
                timeViewObject,
                appPreferences.locale,
                Date(),
                twoYearsAgo
            ) { year, month, day ->
                viewModel.setMissingDate(year, month, day)
            }
        })


        // The view model decides when the entered details are complete enough to enable review.
        viewModel.enableLiveData.observe(this, Observer<Boolean> {

            reviewInformationButton.isEnabled = it
        })


        reviewInformationButton.setOnClickListener {
            // The keyboard is hidden before moving on so it does not stay open over the next
            // screen.
            view.hideKeyboard()
            viewModel.goNext()
        }

        bindCommentField()

        bindMissingReason()
    }

    /**
     * Makes the fragment's toolbar the activity's action bar and swaps the up arrow for a close
     * icon.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * These request codes let onActivityResult tell a country result from a city result.
     */
    companion object {

        const val REQUEST_COUNTRY = 1

        const val REQUEST_CITY = 2
    }

}
