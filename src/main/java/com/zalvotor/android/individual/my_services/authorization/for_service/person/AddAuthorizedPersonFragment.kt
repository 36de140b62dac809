/*
 * Shows a form for adding an authorized person: an ID field, a birth date field with a Gregorian
 * or Hijri picker, a calendar type chooser and an action button. The fragment declares its own
 * Kodein module for the step container, the ID-creation use case, the view model and a state
 * renderer, then wires view events to view model setters and observes the view model's LiveData to
 * update the views. Pressing the action button calls goNext, and the emitted state is rendered
 * through the StateRenderer. On success the result goes to the AuthorisationNavigator and the
 * CurrentStepContainer moves on; on error a floating message is shown. Subclasses can change the
 * more-information filter, the next-step behaviour and the toolbar through the open members.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.person

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ItemPickerAdapter
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor.usecase.CreateSamisId
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.showGregorianDatePicker
import com.zenrenex.common.extensions.showGregorianDatePickerFor
import com.zenrenex.common.extensions.showHijriDatePicker
import com.zenrenex.common.extensions.toggleError
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.CustomTextInputLayout
import com.zenrenex.common.widget.ReadMoreInformationButton
import com.zenrenex.data.AppPreferences
import java.util.Date
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The value equals the literal tag passed to instance("action_title") for actionTitle below, so
 * both strings must change together or the lookup will no longer match.
 */
const val ACTION_TITLE = "action_title"

/**
 * Same string as the tag used to inject the view model's allowed ID values in createModule.
 */
const val ALLOWED_IDS = "allowed_ids"

/**
 * Same string as the tag used to inject the view model's allowed-ID error value in createModule.
 */
const val ALLOWED_ID_ERROR = "allowed_id_error"

open class AddAuthorizedPersonFragment : BackDropFragment() {

    /**
     * Every binding uses a provider, so each lookup builds a new object rather than sharing one.
     * The CurrentStepContainer receives this fragment itself.
     */
    override fun createModule(): Kodein.Module = Kodein.Module("AddAuthorized") {


        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), this@AddAuthorizedPersonFragment)
        }

        // The CreateSamisId use case is wrapped in RefreshTokenUseCase together with three more
        // injected dependencies.
        bind<AsyncUseCase<CreateSamisId.Input, SamisId>>() with provider {
            RefreshTokenUseCase(
                CreateSamisId(instance()),
                instance(),
                instance(),
                instance()
            )
        }


        // Bound under a tag equal to the view model's simple class name. The last two arguments
        // come from the tagged "allowed_ids" and "allowed_id_error" bindings, whose strings match
        // the constants above.
        bind<AddAuthorizedPersonViewModel>(AddAuthorizedPersonViewModel::class.java.simpleName) with provider {
            AddAuthorizedPersonViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance("allowed_ids"),
                instance("allowed_id_error")
            )
        }

        bind<StateRenderer<AddAuthorizedPersonViewObject>>() with provider {
            StateRenderer<AddAuthorizedPersonViewObject>(
                nonNullActivity,
                instance(),
                1,
                false,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    private val currentStepContainer: CurrentStepContainer by instance()
    val renderer by instance<StateRenderer<AddAuthorizedPersonViewObject>>()
    private val individualServices by instance<List<IndividualService>>()
    val appPreferences by instance<AppPreferences>()
    private val authorisationNavigator by instance<AuthorisationNavigator>()
    /**
     * A resource ID looked up by the "action_title" tag and used as the action button's label.
     */
    private val actionTitle by instance<Int>("action_title")
    /**
     * Set in onCreate, which runs before onViewCreated, so it is ready when the date pickers below
     * read it.
     */
    private lateinit var locale: Locale


    override fun getContentLayout(): Int = R.layout.layout_add_authorized_person

    /**
     * Lazy, so the view model is first requested in onViewCreated, once the injected factory is
     * available. It is scoped to this fragment through ViewModelProviders.of.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(AddAuthorizedPersonViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locale = appPreferences.locale
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The bottom inset becomes padding and scroll on the content, and the insets returned have
        // their bottom set to 0, so nested views do not apply the bottom inset a second time.
        view.requestApplyInsets()
        view.onWindowInsets {
            contentView.setPadding(0, 0, 0, it.systemWindowInsetBottom)
            contentView.scrollY = it.systemWindowInsetBottom
            newSystemWindowInsets(
                it.systemWindowInsetLeft,
                it.systemWindowInsetTop,
                it.systemWindowInsetRight,
                0
            )
        }
        super.onViewCreated(view, savedInstanceState)
        // The container hands back a title string, and setupToolbar shows it in the action bar.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }

        renderer.apply {
            initialiseViews(view)
            // Success first passes the view and the result to the navigator, then advances to the
            // next step through the open goToNextStep.
            doOnSuccess {
                authorisationNavigator.invoke(view, it)
                goToNextStep()
            }.doOnError { error, message, dismissTime ->
                this@AddAuthorizedPersonFragment.errorView.visibility = View.GONE
                this@AddAuthorizedPersonFragment.activity?.showFloatingError(
                    error.text(requireContext()),
                    message.text(requireContext()),
                    dismissTime
                )
            }
        }

        // Called before any observer is registered below.
        viewModel.initialize()

        viewModel.apply {

            canProceedLiveData.observe(viewLifecycleOwner, Observer { bool ->
                requireView().findViewById<Button>(R.id.actionButton).apply {
                    isEnabled = bool
                }
            })

            goNextLiveData.observe(viewLifecycleOwner, Observer { state ->
                state.render(renderer)
            })

            // Each emission sets the calendar type text and attaches the matching picker to the
            // birth date field. A Gregorian pick goes to setAuthorizedPersonDateOfBirth and a
            // Hijri pick to setAuthorizedPersonHijriDateOfBirth, so the view model knows which
            // calendar a date belongs to.
            calendarLiveData.observe(viewLifecycleOwner, Observer {
                requireView().findViewById<TextInputEditText>(R.id.calendarTypeEditText)
                    .setText(it.calendarType)
                if (it.isGregorian) {
                    requireView().findViewById<TextInputEditText>(R.id.authorizedPersonBirthDateEditText)
                        .showGregorianDatePickerFor(view, fragmentManager, it.time, locale, Date()) { d, m, y ->
                            viewModel.setAuthorizedPersonDateOfBirth(d, m, y)
                        }
                } else {
                    requireView().findViewById<TextInputEditText>(R.id.authorizedPersonBirthDateEditText)
                        .showHijriDatePicker(fragmentManager, it.time, locale, Date()) { d, m, y ->
                            viewModel.setAuthorizedPersonHijriDateOfBirth(d, m, y)
                        }
                }
            })

            // Unlike the observer above, this opens a picker directly instead of attaching it to
            // the field. It follows the IME "next" action on the ID field.
            calendarImeNextLiveData.observe(viewLifecycleOwner, Observer {
                if (it.isGregorian) {
                    fragmentManager.showGregorianDatePicker(it.time, locale, Date()) { d, m, y ->
                        viewModel.setAuthorizedPersonDateOfBirth(d, m, y)
                    }

                } else {
                    fragmentManager?.showHijriDatePicker(it.time, locale, Date()) { d, m, y ->
                        viewModel.setAuthorizedPersonHijriDateOfBirth(d, m, y)
                    }
                }
            })

            dateOfBirthLiveData.observe(viewLifecycleOwner, Observer {
                requireView().findViewById<TextInputEditText>(R.id.authorizedPersonBirthDateEditText)
                    .setText(it)
            })

            // Every edit is pushed to the view model, which drives canProceedLiveData and
            // isIdValidLiveData.
            requireView().findViewById<TextInputEditText>(R.id.authorizedPersonIdEditText)
                .afterTextChange {
                    viewModel.setAuthorizedPersonId(it)
                }

            requireView().findViewById<TextInputEditText>(R.id.authorizedPersonIdEditText)
                .setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_NEXT -> {
                            requireView().findViewById<TextInputEditText>(R.id.authorizedPersonIdEditText)
                                .hideKeyboard()
                            viewModel.triggerImeNext()
                            return@OnEditorActionListener true
                        }
                    }
                    false
                })

            requireView().findViewById<Button>(R.id.actionButton).setOnClickListener {
                it.hideKeyboard()
                // A leftover error is cleared before goNext, and isIdValidLiveData can set it
                // again.
                requireView().findViewById<CustomTextInputLayout>(R.id.authorizedPersonIdTextInputLayout).error =
                    null

                viewModel.goNext()
            }

            isIdValidLiveData.observe(viewLifecycleOwner, Observer {
                requireView().findViewById<CustomTextInputLayout>(R.id.authorizedPersonIdTextInputLayout)
                    .toggleError(it?.let {
                        getString(it)
                    })
            })


            requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView)
                .apply {
                    setText(getString(R.string.read_more_about_services))
                    setOnClickListener {
                        Navigation.findNavController(it)
                            .navigate(
                                R.id.more_information,
                                MoreInformationFragmentArgs(
                                    MoreInformation(
                                        getString(R.string.more_information),
                                        moreInformationFilter,
                                        individualServices.first()
                                    )
                                ).toBundle()
                            )
                    }
                }

            // The items are string resource IDs, shown as a bottom-sheet list.
            calendarsLiveData.observe(viewLifecycleOwner, Observer {
                showCalendarList(view as ViewGroup, it)
            })

            requireView().findViewById<TextInputEditText>(R.id.calendarTypeEditText)
                .setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        viewModel.showCalendarPicker()
                    }
                    return@setOnTouchListener true
                }

            requireView().findViewById<Button>(R.id.actionButton).apply {
                text = getString(actionTitle)
            }

            requireView().findViewById<TextView>(R.id.titleTextView)
                .apply {
                    // For driver authorization the extra info text is shown and the driver title
                    // is used. Any other first service hides that text and uses the general title.
                    text = when(individualServices.first()){
                        IndividualService.ADD_VEHICLE_DRIVER_AUTHORIZATION -> {
                            requireView().findViewById<TextView>(R.id.driverAuthorizationExtraInfoTextView).apply { visibility = View.VISIBLE }
                            getString(R.string.issue_driver_authorization)
                        }
                        else -> {
                            requireView().findViewById<TextView>(R.id.driverAuthorizationExtraInfoTextView).apply { visibility = View.GONE }
                            getString(R.string.issue_authorization)
                        }
                    }

                }
        }
    }

    /**
     * Each call builds a new dialog. The layout is inflated with container only for layout
     * parameters (attachToRoot is false), and setContentView attaches it. toContent turns each
     * resource ID into its label. A click changes the calendar type and closes the dialog.
     */
    private fun showCalendarList(container: ViewGroup, items: List<Int>) {
        val dialog = BottomSheetDialog(nonNullActivity)
        val bottomSheetLayout =
            nonNullActivity.layoutInflater.inflate(
                R.layout.bottom_sheet_simple_list,
                container,
                false
            )

        bottomSheetLayout.findViewById<TextView>(R.id.titleTextView).apply {
            text = getString(com.zalvotor.android.individual.R.string.calendar)
        }

        bottomSheetLayout.findViewById<RecyclerView>(R.id.contentView)
            .apply {
                layoutManager = LinearLayoutManager(this@AddAuthorizedPersonFragment.context)
                adapter = ItemPickerAdapter(items,
                    onItemClickListener = {
                        viewModel.changeCalendarType(it)
                        dialog.dismiss()
                    },
                    toContent = { getString(it) })
            }

        dialog.setContentView(bottomSheetLayout)
        if (!dialog.isShowing)
            dialog.show()
    }

    /**
     * Open for subclasses. SERVICE_AUTHORIZATION selects its specific text code, and every other
     * service falls back to TextLookUpCodes.TEXT.
     */
    open val moreInformationFilter: TextLookUpCodes
        get() = if (individualServices.first() == IndividualService.SERVICE_AUTHORIZATION)
            TextLookUpCodes.SERVICE_AUTHORIZATION_ISSUE_TEXT
        else
            TextLookUpCodes.TEXT

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the view still exists to hide the keyboard from.
        view?.hideKeyboard()
        super.onDestroyView()

    }

    /**
     * Open so a subclass can replace the default behaviour of advancing the step container.
     */
    open fun goToNextStep() {
        currentStepContainer.showNext()
    }

    open fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set after setDisplayHomeAsUpEnabled, so the close icon replaces the default up
        // indicator.
        toolbar.setNavigationIcon(com.zalvotor.android.individual.R.drawable.ic_close_white)
    }
}
