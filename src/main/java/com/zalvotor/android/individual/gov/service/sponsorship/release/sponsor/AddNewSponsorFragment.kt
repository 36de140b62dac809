/*
 * Runs one step of a sponsorship release flow: the user enters a new sponsor's identity number and
 * date of birth in a chosen Gregorian or Hijri calendar, then submits to obtain a SamisId. A
 * Kodein module builds the view model, a state renderer and a token-refreshing use case that the
 * fragment resolves lazily. User input flows into AddNewSponsorViewModel, and its LiveData streams
 * drive the fields, button state, pickers and errors. Submitting runs goNext, and its result
 * passes through the renderer: success advances the step container and opens the review screen
 * with the created id and args.person, while failure shows a floating error.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ItemPickerAdapter
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.sponsorship.release.review.ReviewSponsorshipReleaseFragmentArgs
import com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor.usecase.CreateSamisId
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.showGregorianDatePickerFor
import com.zenrenex.common.extensions.showHijriDatePicker
import com.zenrenex.common.extensions.toggleError
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.step.CurrentStepViewModel
import com.zenrenex.common.widget.CustomTextInputLayout
import com.zenrenex.common.widget.ReadMoreInformationButton
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import java.util.Date
import java.util.Locale

class AddNewSponsorFragment : BackDropFragment() {

    override fun createModule() = Kodein.Module("AddNewSponsorDetailsModule") {
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance<CurrentStepViewModel>(), this@AddNewSponsorFragment)
        }

        // The factory gets the calendar labels in the order Gregorian then Hijri.
        // ViewModelProviders scopes the instance to this fragment, so every resolution of this
        // provider returns the same view model for the fragment's lifetime.
        bind<AddNewSponsorViewModel>() with provider {
            val pagerAdapter = AddNewSponsorViewModelFactory(
                    instance<AppPreferences>(),
                    instance<AsyncUseCase<CreateSamisId.Input, SamisId>>(),
                    instance<ErrorHandler>(),
                    instance<DateFormatter>(),
                    arrayListOf(getString(R.string.gregorian_calendar), getString(R.string.hijri_calendar))
            )

            ViewModelProviders.of(this@AddNewSponsorFragment, pagerAdapter).get(AddNewSponsorViewModel::class.java)
        }

        bind<StateRenderer<SamisId>>() with provider {
            StateRenderer<SamisId>(
                getNonNullActivity(this@AddNewSponsorFragment),
                instance<LogoutManager>(),
                1,
                false,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // Wraps the use case so that the token is refreshed before it runs
        bind<AsyncUseCase<CreateSamisId.Input, SamisId>>() with provider {
            // CreateSamisId does the remote call through IndividualRemote; the wrapper is the only
            // AsyncUseCase the factory receives.
            RefreshTokenUseCase(
                    CreateSamisId(instance<IndividualRemote>()),
                    instance<AccountRemote>(),
                    instance<TokenExpiryTimer>(),
                    instance<TokenStore>()
            )
        }


    }
    val currentStepContainer: CurrentStepContainer by instance()
    val viewModel: AddNewSponsorViewModel by instance()
    override fun getContentLayout() = R.layout.layout_add_new_sponsor
    val renderer: StateRenderer<SamisId> by instance()
    val args: AddNewSponsorFragmentArgs by navArgs()
    val appPreferences: AppPreferences by instance()
    /**
     * Set in onCreate, which runs before onViewCreated, so the date pickers can read it there
     * without hitting an uninitialised lateinit.
     */
    private lateinit var locale: Locale

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locale = appPreferences.locale
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The bottom inset becomes padding on contentView and is added to the scroll position to
        // keep the form end visible above the keyboard. The returned insets have the bottom zeroed
        // so that views further down do not pad for it a second time.
        view.onWindowInsets {
            contentView.setPadding(0, 0, 0, it.systemWindowInsetBottom)
            contentView.scrollY = it.systemWindowInsetBottom + contentView.maxScrollAmount
            newSystemWindowInsets(
                it.systemWindowInsetLeft,
                it.systemWindowInsetTop,
                it.systemWindowInsetRight,
                0
            )
        }

        super.onViewCreated(view, savedInstanceState)

        // The renderer binds its views from this layout before the success and error callbacks are
        // registered and before any state is rendered.
        renderer.initialiseViews(view)

        renderer.doOnSuccess {
            currentStepContainer.showNext()
            Navigation.findNavController(view).navigate(R.id.next_review, ReviewSponsorshipReleaseFragmentArgs(it, args.person).toBundle())
        }.doOnError { title, message, type ->
            errorView.visibility = View.GONE
            activity?.let {
                it.showFloatingError(title.text(requireContext()), message.text(requireContext()), type)
            }
        }

        // setupToolbar is handed over as a callback so the step container can set the toolbar
        // title for this step.
        currentStepContainer.initialize(view, ::setupToolbar)

        viewModel.initialize()

        // The button is enabled only while the view model reports the inputs as complete, so
        // goNext cannot be triggered with missing fields.
        viewModel.canProceedLiveData.observe(this, androidx.lifecycle.Observer {
            requireView().findViewById<Button>(R.id.reviewButton).isEnabled = it
        })

        viewModel.goNextLiveData.observe(this, androidx.lifecycle.Observer {
            it.render(renderer)
        })

        requireView().findViewById<Button>(R.id.reviewButton).setOnClickListener {
            it.hideKeyboard()
            viewModel.goNext()
        }

        // isGregorian is read each time today's date arrives, so the attached picker matches the
        // calendar current at that moment. The Gregorian picker uses fragmentManager, while the
        // Hijri one uses childFragmentManager.
        viewModel.todayLiveData.observe(this, androidx.lifecycle.Observer {
            if (viewModel.isGregorian.value == true) {
                requireView()
                        .findViewById<TextInputEditText>(R.id.dateOfBirthEditText)
                        .showGregorianDatePickerFor(view, fragmentManager, it, locale, Date()) { year, month, day ->
                            viewModel.setDateOfBirth(year, month, day)
                        }
            } else {
                requireView()
                        .findViewById<TextInputEditText>(R.id.dateOfBirthEditText)
                        .showHijriDatePicker(childFragmentManager, it, locale, Date()) { year, month, day ->
                            viewModel.setDateOfBirth(year, month, day)
                        }
            }
        })

        // Each edit is copied into the view model. Setting the text from newNinLiveData below
        // fires this listener again with the same value.
        requireView().findViewById<TextInputEditText>(R.id.newSponsorNinEditText)
                .afterTextChange { viewModel.newSponsorNin = it.toString() }

        viewModel.newNinLiveData.observe(this, androidx.lifecycle.Observer {
            requireView().findViewById<TextInputEditText>(R.id.newSponsorNinEditText).setText(it)
        })

        viewModel.newSponsorNinErrorLiveData.observe(this, androidx.lifecycle.Observer {
            // A null message clears the error on the layout; a non-null one is resolved against
            // the context and shown.
            requireView().findViewById<CustomTextInputLayout>(R.id.newSponsorNinTextInputLayout).toggleError(it?.text(requireContext()))
        })

        viewModel.newDateOfBirthLiveData.observe(this, androidx.lifecycle.Observer {
            requireView().findViewById<TextInputEditText>(R.id.dateOfBirthEditText).setText(it)
        })

        // Extra info Button
        requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView).apply {
            setText(getString(R.string.read_more_about_services))
            setOnClickListener {
                Navigation.findNavController(view).navigate(
                        R.id.more_information,
                        MoreInformationFragmentArgs(MoreInformation(
                                getString(R.string.more_information),
                                TextLookUpCodes.TEXT,
                                IndividualService.SPONSORSHIP_TRANSFERS_INITIATE)
                        ).toBundle()
                )
            }
        }

        viewModel.calendarsLiveData.observe(this, androidx.lifecycle.Observer {
            showCalendarSheet(view as ViewGroup, it)
        })

        // The touch listener returns true for every event, so the field never takes focus or opens
        // the keyboard. The picker opens only on ACTION_UP, so one tap opens it once.
        requireView().findViewById<TextInputEditText>(R.id.calendarTypeEditText)
                .setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        viewModel.showCalendarPicker()
                    }
                    true
                }

        // Any calendar change clears the shown date, because a date entered in one calendar does
        // not read correctly in the other. This also runs when the first value is delivered. The
        // view model's stored date is not touched here.
        viewModel.isGregorian.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextInputEditText>(R.id.calendarTypeEditText).setText(
                    if (it) R.string.gregorian_calendar else R.string.hijri_calendar)

            requireView().findViewById<TextInputEditText>(R.id.dateOfBirthEditText).text?.clear()
        })
    }

    /**
     * Builds a new bottom sheet on each call and lists the calendar labels from the view model.
     * Picking one passes that label string to changeCalendarType and closes the sheet.
     */
    fun showCalendarSheet(container: ViewGroup, types: List<String>) {
        val dialog = BottomSheetDialog(getNonNullActivity(this))

        val view = (getNonNullActivity(this).layoutInflater.inflate(R.layout.bottom_sheet_simple_list, container, false)).apply {
            findViewById<TextView>(R.id.titleTextView).text = getString(R.string.calendar)
            findViewById<RecyclerView>(R.id.contentView).apply {
                layoutManager = LinearLayoutManager(this@AddNewSponsorFragment.context)
                // The label strings are used unchanged as the displayed text for each row.
                adapter = ItemPickerAdapter(
                        types,
                        {
                            viewModel.changeCalendarType(it)
                            dialog.dismiss()
                        },
                        { it }
                )
            }
        }

        dialog.setContentView(view)
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * The close icon is set after setDisplayHomeAsUpEnabled so that it replaces the default up
     * arrow rather than being replaced by it.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity(this).setSupportActionBar(toolbar)
        getNonNullActivity(this).supportActionBar?.title = title
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
