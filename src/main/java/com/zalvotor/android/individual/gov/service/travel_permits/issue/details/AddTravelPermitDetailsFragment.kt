/*
 * A form screen that gathers travel permit details: a document type, a permit type, a calendar and
 * start and end dates. It then hands the details to a review screen. When the view is created, the
 * screen wires window insets, the step container and the view model, and then waits for lookup
 * data through the state renderer. On success, it builds one radio button per lookup entry and
 * routes every check change back to the view model by list position. It also restores earlier
 * selections from the view model's permit details. Other view model streams drive validation, the
 * date pickers, the date text and a bottom-sheet calendar picker, and user picks flow back into
 * view model update calls.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.details

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.DocumentTypesViewObject
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PermitTypesViewObject
import com.zalvotor.android.data.model.TravelPermitDocumentType
import com.zalvotor.android.data.model.TravelPermitType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ItemPickerAdapter
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.travel_permits.issue.review.ReviewPermitDetailsFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.toggleErrorOrHelperText
import com.zenrenex.common.extensions.showGregorianDatePickerFor
import com.zenrenex.common.extensions.showHijriDatePicker
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_add_travel_permit_details.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class AddTravelPermitDetailsFragment : BackDropFragment() {

    /**
     * Created lazily, so the view model is first built when onViewCreated calls initialize, using
     * the factory resolved from Kodein and scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(AddTravelPermitDetailsViewModel::class.java)
    }
    /**
     * Resolved through Kodein's lazy `by instance()` delegate, so the provider bindings in
     * createModule are used on first access rather than at construction.
     */
    private val currentStepContainer: CurrentStepContainer by instance()
    private val permitLookupsRenderer: StateRenderer<PermitLookupsViewObject> by instance()
    val appPreferences: AppPreferences by instance()
    /**
     * Read once in onCreate and passed to every date picker, so a locale change while this
     * fragment lives is not picked up.
     */
    private lateinit var locale: Locale

    /**
     * All three bindings use provider, so Kodein builds a new object on each lookup; each
     * delegated property above keeps the one it resolved first.
     */
    override fun createModule() = Kodein.Module(name = "IssueTravelPermitModule") {
        bind<StateRenderer<PermitLookupsViewObject>>() with provider {
            StateRenderer<PermitLookupsViewObject>(
                this@AddTravelPermitDetailsFragment.getNonNullActivity(),
                instance(),
                1,
                true,
                R.id.fullLoadingView,
                loadingMessage = R.string.loading_information,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), this@AddTravelPermitDetailsFragment)
        }
        // The view model's five dependencies are all resolved from the Kodein container by type.
        bind<AddTravelPermitDetailsViewModel>(tag = AddTravelPermitDetailsViewModel::class.java.simpleName) with provider {
            AddTravelPermitDetailsViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }
    }

    override fun getContentLayout() = R.layout.fragment_add_travel_permit_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locale = appPreferences.locale
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks for a fresh insets dispatch, so the listener installed next receives current
        // values.
        view.requestApplyInsets()
        view.onWindowInsets {
            // The bottom inset becomes padding and scroll offset on the content, so the form sits
            // above the navigation bar or keyboard. The returned insets keep left, right and top
            // but pass bottom as 0, since the bottom was already applied here.
            contentView.setPadding(0, 0, 0, it.systemWindowInsetBottom)
            contentView.scrollY = it.systemWindowInsetBottom
            newSystemWindowInsets(
                left = it.systemWindowInsetLeft,
                right = it.systemWindowInsetRight,
                top = it.systemWindowInsetTop,
                bottom = 0
            )
        }
        super.onViewCreated(view, savedInstanceState)
        // The container calls back with the title text, which setupToolbar puts on the action bar.
        currentStepContainer.initialize(view) { setupToolbar(it) }
        viewModel.initialize()
        permitLookupsRenderer.initialiseViews(view)

        // Populating happens before the listeners are set, so the initial isChecked flags do not
        // reach the view model. The checkedId a listener receives is a list index, because
        // populate assigns id = index.
        permitLookupsRenderer.doOnSuccess {
            populateDocumentTypes(it.documentTypes)
            populatePermitTypes(it.permitTypes)

            permitDocumentTypeRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                viewModel.updateTravelDocumentType(
                    it.documentTypes[checkedId]
                )
            }

            permitTypeRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                viewModel.updateTravelType(
                    it.permitTypes[checkedId]
                )
            }
            // Runs on every successful load. The method drops earlier observers first, so a reload
            // does not leave duplicate observers holding stale lists.
            observeTravelPermitDetails(it.documentTypes, it.permitTypes, view)
        }.doOnError { toolbarTitle, errorMessage, errorImage ->
            handleError()
            view.setupFullScreenErrorMessage(
                toolbarTitle.text(view.context),
                errorMessage.text(view.context),
                errorImage
            ) {
                // Retry re-requests the lookups, and the result comes back through
                // permitLookupsLiveData to this renderer.
                viewModel.getDocumentsTypes()
            }
        }

        // The pair's first value enables review. Its second value equal to Resource.Default means
        // there is no error, and null clears the end date error.
        viewModel.validationLiveData.observe(viewLifecycleOwner, Observer { pair ->
            reviewButton.isEnabled = pair.first
            val error = if (pair.second == Resource.Default) null else pair.second.text(view.context)
            endDateTextInputLayout.toggleErrorOrHelperText(
                error,
                ""
            )
        })

        // Each emission rebinds the start field's picker to the chosen calendar. minDate = Date()
        // blocks start dates before today in both the Gregorian and the Hijri picker.
        viewModel.startCalendarLiveData.observe(viewLifecycleOwner, Observer {
            calendarTypeEditText.setText(it.calendarType)
            if (it.isGregorian) {
                startDateEditText.showGregorianDatePickerFor(
                    view,
                    fragmentManager,
                    it.time,
                    locale,
                    minDate = Date()
                ) { y, m, d ->
                    viewModel.updateStartDate(y, m, d)
                }
            } else {
                startDateEditText.showHijriDatePicker(fragmentManager, it.time, locale, minDate = Date()) { y, m, d ->
                    viewModel.updateHijriStartDate(y, m, d)
                }
            }
        })

        // The end picker takes its minimum from the emission rather than from today, so the view
        // model can tie it to the chosen start date.
        viewModel.endCalendarLiveData.observe(viewLifecycleOwner, Observer {
            calendarTypeEditText.setText(it.calendarType)
            if (it.isGregorian) {
                endDateEditText.showGregorianDatePickerFor(
                    view,
                    fragmentManager,
                    it.time,
                    locale,
                    minDate = it.minDate
                ) { y, m, d ->
                    viewModel.updateEndDate(y, m, d)
                }
            } else {
                endDateEditText.showHijriDatePicker(
                    fragmentManager,
                    it.time,
                    locale,
                    minDate = it.minDate
                ) { y, m, d ->
                    viewModel.updateHijriEndDate(y, m, d)
                }
            }
        })

        viewModel.startDateLiveData.observe(viewLifecycleOwner, Observer {
            startDateEditText.setText(it)
        })

        viewModel.endDateLiveData.observe(viewLifecycleOwner, Observer {
            endDateEditText.setText(it)
            // A blank end date also clears any error left on the end date field.
            if (it.isBlank()) {
                endDateTextInputLayout.toggleErrorOrHelperText(null, "")
            }
        })

        viewModel.permitLookupsLiveData.observe(viewLifecycleOwner, Observer {
            it.render(permitLookupsRenderer)
        })

        readMoreInformationTextView.setText(getString(R.string.read_more_about_services))

        // Opens the shared more-information screen, keyed to the travel permit issue service and
        // text lookups.
        readMoreInformationTextView.setOnClickListener { v ->
            Navigation.findNavController(v).navigate(
                R.id.more_information,
                MoreInformationFragmentArgs(
                    MoreInformation(
                        getString(R.string.more_info),
                        TextLookUpCodes.TEXT,
                        IndividualService.TRAVEL_PERMIT_ISSUE
                    )
                ).toBundle()
            )
        }

        // The list items are string resource ids: the adapter turns each into a label through
        // getString.
        viewModel.calendarsLiveData.observe(viewLifecycleOwner, Observer {
            showCalendarPicker2(view as ViewGroup, it)
        })

        // Returning true consumes every touch, so the field never takes focus or opens the
        // keyboard. Acting only on ACTION_UP gives one picker per tap.
        calendarTypeEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) viewModel.showCalendarPicker()
            true
        }
    }

    /**
     * The close icon is set after the up button is enabled, so it replaces the default back arrow.
     */
    fun setupToolbar(toolbarTitle: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = toolbarTitle
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * inflate with a root attaches the new button and returns the group itself, so the button is
     * fetched by getChildAt(index). For example, three permit types give buttons with ids 0, 1 and
     * 2, matching their list positions.
     */
    fun populatePermitTypes(permitTypes: List<PermitTypesViewObject>) {
        permitTypeRadioGroup.removeAllViews()
        permitTypes.forEachIndexed { index, permitTypesViewObject ->
            layoutInflater.inflate(R.layout.radio_button, permitTypeRadioGroup)
            (permitTypeRadioGroup.getChildAt(index) as RadioButton).apply {
                id = index
                text = permitTypesViewObject.title
                isChecked = permitTypesViewObject.isSelected
            }
        }
    }

    /**
     * Same scheme as populatePermitTypes: a child's position, its id and its list index must stay
     * equal for the check listener's lookup to hold.
     */
    fun populateDocumentTypes(documentTypes: List<DocumentTypesViewObject>) {
        permitDocumentTypeRadioGroup.removeAllViews()
        documentTypes.forEachIndexed { index, documentTypesViewObject ->
            layoutInflater.inflate(R.layout.radio_button, permitDocumentTypeRadioGroup)
            (permitDocumentTypeRadioGroup.getChildAt(index) as RadioButton).apply {
                id = index
                text = documentTypesViewObject.title
                isChecked = documentTypesViewObject.isSelected
            }
        }
    }

    /**
     * Each emission re-checks the stored selections and rebinds the review button, so review
     * always sends the latest details.
     */
    fun observeTravelPermitDetails(
        documentTypes: List<DocumentTypesViewObject>,
        permitTypes: List<PermitTypesViewObject>,
        view: View
    ) {
        viewModel.travelPermitDetailsLiveData.removeObservers(viewLifecycleOwner)
        viewModel.travelPermitDetailsLiveData.observe(viewLifecycleOwner, Observer { permitDetails ->
            if (permitDetails.documentType.type != TravelPermitDocumentType.NONE) {
                val documentIndex = indexOfDocumentType(documentTypes, permitDetails.documentType.type)
                // -1 means the stored type is not among the loaded lookups, and checking that id
                // would match no button.
                if (documentIndex != -1) {
                    permitDocumentTypeRadioGroup.check(documentIndex)
                }
            }

            if (permitDetails.permitType.type != TravelPermitType.NONE) {
                val permitIndex = indexOfPermitType(permitTypes, permitDetails.permitType.type)
                if (permitIndex != -1) {
                    permitTypeRadioGroup.check(permitIndex)
                }
            }

            reviewButton.setOnClickListener {
                val action = R.id.next_review
                Navigation.findNavController(view).navigate(
                    action,
                    ReviewPermitDetailsFragmentArgs(permitDetails).toBundle()
                )
                // The step indicator advances only after navigation to the review screen has been
                // issued.
                currentStepContainer.showNext()
            }
        })
    }

    fun indexOfDocumentType(
        documentTypes: List<DocumentTypesViewObject>,
        type: TravelPermitDocumentType
    ): Int {
        // If no entry matches, find gives null and indexOf(null) returns -1. For example, a type
        // missing from a two-item list yields -1, which callers skip.
        val item = documentTypes.find { it.type == type }
        return documentTypes.indexOf(item)
    }

    fun indexOfPermitType(
        permitTypes: List<PermitTypesViewObject>,
        type: TravelPermitType
    ): Int {
        val item = permitTypes.find { it.type == type }
        return permitTypes.indexOf(item)
    }

    /**
     * A new bottom sheet is built on each emission. Picking a calendar reports it to the view
     * model and closes the sheet.
     */
    fun showCalendarPicker2(viewGroup: ViewGroup, calendars: List<Int>) {
        val dialog = BottomSheetDialog(getNonNullActivity())
        val view = getNonNullActivity().layoutInflater.inflate(
            R.layout.bottom_sheet_simple_list,
            viewGroup,
            false
        )
        // The sheet's title view is reused to show the calendar heading.
        val doneAction = view.findViewById<View>(R.id.titleTextView) as TextView
        doneAction.text = (getString(R.string.calendar))
        val recyclerView = view.findViewById(R.id.contentView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = ItemPickerAdapter(
            calendars,
            { calendar ->
                viewModel.changeCalendarType(calendar)
                dialog.dismiss()
            },
            { getString(it) }
        )
        dialog.setContentView(view)
        if (!dialog.isShowing) dialog.show()
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the view still exists, because afterwards there is no view
        // to hide it from.
        view?.let { it.hideKeyboard() }
        super.onDestroyView()
    }
}
