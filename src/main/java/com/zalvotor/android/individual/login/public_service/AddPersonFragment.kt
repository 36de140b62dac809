/*
 * Collects a person's ID, birth date (Gregorian or Hijri) and a captcha answer, and navigates on
 * to the appointments screen once the view model reports success. A Kodein module built for this
 * fragment supplies the use cases, the view model and three state renderers. The fragment observes
 * the view model's LiveData streams and renders each one into its renderer, while text watchers,
 * IME actions and click listeners send input back into the view model. A window insets listener
 * sets the toolbar margin, the scroll padding and a scroll that follows the focused field, and it
 * shares visibleViewHeight and maxScroll with a one-shot layout listener and scrollContent. Error
 * code 510 from any renderer returns to the sign-up destination with a result.
 */
package com.zalvotor.android.individual.login.public_service

import android.graphics.Outline
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.ItemPickerAdapter
import com.zalvotor.android.individual.setNavigationResult
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.zalvotor.android.individual.login.public_service.usecase.CreateAnonymousSession
import com.zalvotor.android.individual.viewModel
import com.zenrenex.common.configuration.GetAccountConfigurations
import com.zenrenex.common.configuration.GetConfigurations
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.applyBlur
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.showGregorianDatePicker
import com.zenrenex.common.extensions.showGregorianDatePickerFor
import com.zenrenex.common.extensions.showHijriDatePicker
import com.zenrenex.common.extensions.toggleError
import com.zenrenex.common.image_loader.GlideApp
import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.GetCaptcha
import com.zenrenex.common.login.usecase.GetClientSession
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.BlurredButton
import com.zenrenex.common.widget.ReflectionTextInputLayout
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.initializeCalendar
import com.zenrenex.data.model.Captcha
import com.zenrenex.data.model.ConfigurationKey
import eightbitlab.com.blurview.BlurView
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Age limit in years, used only by maxBirthDate for the PASSPORT sector: the latest birth date
 * that can be picked moves this many Umm al-Qura years before today.
 */
const val MIN_APPOINTMENTS_PERSON_AGE = 15

/**
 * Both date-picker paths set their earliest selectable date this many years before the current
 * year, counted in whichever calendar is selected.
 */
const val MAX_APPOINTMENTS_PERSON_AGE = 120

class AddPersonFragment : BaseFragment() {

    /**
     * The tags match the bindings in createModule: "loginDirection" is a
     * LoadingForNavigationRenderer that drives navigation, and "loginLoading" is a plain
     * StateRenderer.
     */
    val renderer: StateRenderer<Unit> by instance(tag = "loginDirection")
    val loadingRenderer: StateRenderer<Unit> by instance(tag = "loginLoading")
    /**
     * Renders the captcha image bytes. It is built with hideContentView = false, so the form stays
     * visible and only captchaLoaderProgressBar shows progress.
     */
    val captchaRenderer: StateRenderer<ByteArray> by instance()
    val appPreferences: AppPreferences by instance()

    val args: AddPersonFragmentArgs by navArgs()
    /**
     * Read from preferences in onCreate and passed to every date picker. Because it is lateinit,
     * any access before onCreate throws.
     */
    private lateinit var locale: Locale
    /**
     * Window height minus the bottom inset, set in the insets listener. scrollContent uses half of
     * it as the target line for the focused field.
     */
    private var visibleViewHeight = 0
    /**
     * Computed in the insets listener and read once by the global layout listener to clamp
     * scrollY.
     */
    private var maxScroll = 0
    override fun getLayoutRes(): Int = R.layout.fragment_add_person


    val viewModel: AddPersonViewModel by viewModel()

    /**
     * Provider bindings create a fresh instance each time they are resolved, while
     * GetClientSession is a singleton within this module.
     */
    override fun createModule(): Kodein.Module =
        Kodein.Module("AddPerson") {

            bind<ClientSessionTokenRefresher<CreateAnonymousSession.Input, Unit>>() with provider {
                ClientSessionTokenRefresher(CreateAnonymousSession(instance(), instance(), instance()), instance())
            }

            // Configuration loading is wrapped so that an expired token is refreshed before the call
            bind<AsyncUseCase<Unit, Map<ConfigurationKey, String>>>() with provider {
                RefreshTokenUseCase(GetConfigurations(instance()), instance(), instance(), instance())
            }

            bind<GetAccountConfigurations>() with provider { GetAccountConfigurations(instance()) }

            bind<ClientSessionTokenRefresher<GetCaptcha.Input, Captcha>>() with provider {
                ClientSessionTokenRefresher(GetCaptcha(instance()), instance())
            }

            bind<GetClientSession>() with singleton { GetClientSession(instance(), instance()) }

            // args.sector is passed as the eighth argument, so the navigation arguments must be
            // readable when the view model is first resolved.
            bind<AddPersonViewModel>(tag = AddPersonViewModel::class.java.simpleName) with provider {
                AddPersonViewModel(
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    args.sector,
                    instance()
                )
            }
            // nonNullActivity is read when a provider runs, that is, when the renderer property is
            // first accessed, so these renderers must be resolved while the fragment is attached.
            bind<StateRenderer<Unit>>(tag = "loginDirection") with provider {
                LoadingForNavigationRenderer<Unit>(nonNullActivity, instance())
            }
            bind<StateRenderer<Unit>>(tag = "loginLoading") with provider {
                StateRenderer<Unit>(nonNullActivity, instance())
            }
            bind<StateRenderer<ByteArray>>() with provider {
                StateRenderer<ByteArray>(
                    nonNullActivity,
                    instance(),
                    hideContentView = false,
                    loadingViewId = R.id.captchaLoaderProgressBar
                )
            }
        }

    /**
     * Builds a new bottom sheet on each call from a list of string resource ids, each shown
     * through getString. Tapping an item passes it to changeCalendarType and then dismisses the
     * dialog.
     */
    fun showCalendarSheet(container: ViewGroup, calendars: List<Int>) {
        val dialog = BottomSheetDialog(nonNullActivity)
        val view = nonNullActivity.layoutInflater.inflate(
            R.layout.bottom_sheet_simple_list,
            container,
            false
        )

        view.findViewById<TextView>(R.id.titleTextView).text = getString(R.string.calendar)

        val recyclerView = view.findViewById<RecyclerView>(R.id.contentView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = ItemPickerAdapter(
            calendars,
            {
                viewModel.changeCalendarType(it)
                dialog.dismiss()
            }
        ) { titleResId -> getString(titleResId) }


        dialog.setContentView(view)
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Returns the latest allowed birth date. For PASSPORT it is today minus 15 Umm al-Qura years,
     * so Hijri year 1446 becomes 1431 with the same month and day. Every other sector is capped at
     * the current moment.
     */
    fun maxBirthDate(): Date {
        return when (args.sector) {
            Sector.PASSPORT -> {
                val calendar = UmmalquraCalendar()
                calendar.initializeCalendar()

                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - MIN_APPOINTMENTS_PERSON_AGE)
                calendar.time
            }
            else -> {
                Date()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded before onViewCreated, so the pickers set up there and in the observers have a
        // locale.
        locale = appPreferences.getLocale()
    }

    /**
     * The true result is stored for fragment_sign_up before popping. The pop is non-inclusive, so
     * sign-up stays on the back stack and can read that result.
     */
    fun onUpdateRequired() {
        setNavigationResult(
            result = true,
            destinationId = R.id.fragment_sign_up
        )

        Navigation.findNavController(requireView()).popBackStack(R.id.fragment_sign_up, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Moves the toolbar below the status bar, pads the scroll view by the bottom inset,
        // recomputes visibleViewHeight and maxScroll, and re-centers the focused field. The insets
        // are then returned with the bottom set to zero.
        view.findViewById<BlurView>(R.id.blurOverlay).setOnApplyWindowInsetsListener { v, insets ->

            val toolBar = view.findViewById<View>(R.id.toolbar)
            val lp = toolBar.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = insets.systemWindowInsetTop

            visibleViewHeight = view.height - insets.systemWindowInsetBottom
            val childRef = view.findViewById<ScrollView>(R.id.contentView).getChildAt(0)

            // Example: with a child 2000 px tall, a scroll view 1500 px tall and a 300 px bottom
            // inset, maxScroll is |2000 - 1500 + 300| = 800.
            maxScroll =
                abs(childRef.measuredHeight - view.findViewById<ScrollView>(R.id.contentView).measuredHeight + insets.systemWindowInsetBottom)
            val adjusted = insets.systemWindowInsetBottom
            view.findViewById<ScrollView>(R.id.contentView).setPadding(0, 0, 0, adjusted)

            // Only these four fields trigger re-centering, and only the first one that holds focus
            // is scrolled.
            val activatedViews = listOf(
                view.findViewById<TextInputEditText>(R.id.authorizedPersonIdEditText),
                view.findViewById<TextInputEditText>(R.id.calendarTypeEditText),
                view.findViewById<TextInputEditText>(R.id.authorizedPersonBirthDateEditText),
                view.findViewById<TextInputEditText>(R.id.captchaEditText)
            )

            activatedViews.firstOrNull { it.hasFocus() }?.let {
                scrollContent(
                    it
                )
            }

            // The bottom inset is already applied as scroll padding, so it is zeroed in the insets
            // this listener returns.
            insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                0
            )
        }

        super.onViewCreated(view, savedInstanceState)
        // Runs on the first layout with a non-zero size, then removes itself. It limits any
        // existing scroll position to maxScroll.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Keep the content scroll within range once the layout is measured
                    val contentView = view.findViewById<ScrollView>(R.id.contentView)
                    contentView.scrollY = minOf(contentView.scrollY, maxScroll)
                }
            }
        })

        view.findViewById<BlurView>(R.id.blurOverlay)
            .applyBlur(nonNullActivity)

        setupToolbar()

        // On success, navigates to the appointments view with the same sector. On errors other
        // than 510, it makes contentView visible again and shows a floating error whose action
        // clears the captcha and calls reload.
        renderer.initialiseViews(view)
        renderer.doOnSuccess {
            Navigation.findNavController(view).navigate(AddPersonFragmentDirections.nextViewAppointments(args.sector))
        }.doOnError { t, m, e ->
            when (e) {
                510 -> {
                    onUpdateRequired()
                }
                else -> {
                    view.findViewById<View>(R.id.contentView).visibility = View.VISIBLE
                    activity?.showFloatingError(t.text(requireContext()), m.text(requireContext()), e) {
                        reloadCaptcha {
                            viewModel.reload()
                        }
                    }
                }
            }
        }

        captchaRenderer.initialiseViews(view)
        // Reveals the captcha container, clips the image to a rounded rectangle using
        // corner_radius, loads the bytes with Glide and shows the refresh icon. doOnEmpty hides
        // the whole container instead.
        captchaRenderer.doOnSuccess {
            val cornerRadius = resources.getDimension(R.dimen.corner_radius)
            view.findViewById<View>(R.id.captchaContainer).visibility = View.VISIBLE
            view.findViewById<View>(R.id.captchaImageView).run {
                visibility = View.VISIBLE
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                    }
                }
                clipToOutline = true
            }
            GlideApp.with(view.findViewById<ImageView>(R.id.captchaImageView).context)
                .load(it)
                .into(view.findViewById<ImageView>(R.id.captchaImageView))
            view.findViewById<View>(R.id.refreshImageView).visibility = View.VISIBLE
        }.doOnEmpty {
            view.findViewById<View>(R.id.captchaContainer).visibility = View.GONE
        }.doOnError { t, m, e ->
            when (e) {
                -44 -> {
                    // For error code -44, the dialog action leaves this screen instead of offering
                    // a new captcha.
                    showErrorDialog(t, m, e) {
                        Navigation.findNavController(view).popBackStack()
                    }
                }
                510 -> {
                    onUpdateRequired()
                }
                else -> {
                    // The captcha area and refresh icon stay visible so the user can retry. The
                    // dialog action clears the typed answer and reloads only the captcha.
                    view.findViewById<View>(R.id.captchaContainer).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.refreshImageView).visibility = View.VISIBLE
                    showErrorDialog(t, m, e) {
                        reloadCaptcha {
                            viewModel.reloadCaptcha()
                        }
                    }
                }
            }
        }

        loadingRenderer.initialiseViews(view)
        // Any loading error other than 510 closes this screen once the dialog action runs.
        loadingRenderer.doOnError { t, m, e ->
            when (e) {
                510 -> {
                    onUpdateRequired()
                }
                else -> {
                    showErrorDialog(t, m, e) {
                        Navigation.findNavController(view).popBackStack()
                    }
                }
            }
        }

        viewModel.initialize()

        viewModel.captchaLiveData.observe(viewLifecycleOwner, Observer {
            it.render(captchaRenderer)
        })
        viewModel.canProceedLiveData.observe(viewLifecycleOwner, Observer {
            view.findViewById<BlurredButton>(R.id.actionButton).isEnabled = it
        })
        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            it.render(loadingRenderer)
        })
        // Each emission writes the calendar name into its field and re-attaches a picker to the
        // birth-date field. The picker's minimum is now minus 120 years, its maximum comes from
        // maxBirthDate and its start date is it.time. Gregorian picks go to
        // setAuthorizedPersonDateOfBirth and Hijri picks go to
        // setAuthorizedPersonHijriDateOfBirth.
        viewModel.calendarLiveData.observe(viewLifecycleOwner, Observer {
            val ref = if (it.isGregorian) {
                Calendar.getInstance()
            } else {
                UmmalquraCalendar()
            }

            ref.initializeCalendar()
            ref.set(Calendar.YEAR, ref.get(Calendar.YEAR) - MAX_APPOINTMENTS_PERSON_AGE)

            view.findViewById<TextInputEditText>(R.id.calendarTypeEditText).setText(it.calendarType)
            val editText = view.findViewById<TextInputEditText>(R.id.authorizedPersonBirthDateEditText)
            val supportFragmentManager = fragmentManager
            val initialDate = it.time
            // maxBirthDate returns a Date instant, so the PASSPORT limit, though computed in Hijri
            // years, applies equally to the Gregorian picker.
            val maxDate = maxBirthDate()
            if (it.isGregorian) {
                editText.showGregorianDatePickerFor(
                    view,
                    supportFragmentManager,
                    locale = locale,
                    time = initialDate,
                    maxDate = maxDate,
                    minDate = ref.time
                ) { year, month, day ->
                    viewModel.setAuthorizedPersonDateOfBirth(year, month, day)
                }
            } else {
                editText.showHijriDatePicker(
                    supportFragmentManager,
                    locale = locale,
                    time = initialDate,
                    maxDate = maxDate,
                    minDate = ref.time
                ) { year, month, day ->
                    viewModel.setAuthorizedPersonHijriDateOfBirth(year, month, day)
                }
            }
        })
        // Opens a picker right away instead of attaching one to the field. If fragmentManager is
        // null, the safe call means nothing is shown.
        viewModel.calendarImeNextLiveData.observe(viewLifecycleOwner, Observer {
            val supportFragmentManager = fragmentManager
            val minRef = if (it.isGregorian) {
                Calendar.getInstance()
            } else {
                UmmalquraCalendar()
            }
            minRef.initializeCalendar()
            minRef.set(Calendar.YEAR, minRef.get(Calendar.YEAR) - MAX_APPOINTMENTS_PERSON_AGE)

            if (it.isGregorian) {
                // Like the pickers attached to the field, this path uses the sector's maximum
                // and a minimum 120 years back.
                supportFragmentManager?.showGregorianDatePicker(
                    time = it.time,
                    maxDate = maxBirthDate(),
                    minDate = minRef.time,
                    locale = locale
                ) { year, month, day ->
                    viewModel.setAuthorizedPersonDateOfBirth(year, month, day)
                }
            } else {
                supportFragmentManager?.showHijriDatePicker(
                    time = it.time,
                    maxDate = maxBirthDate(),
                    minDate = minRef.time,
                    locale = locale
                ) { year, month, day ->
                    viewModel.setAuthorizedPersonHijriDateOfBirth(year, month, day)
                }
            }
        })
        viewModel.dateOfBirthLiveData.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextInputEditText>(R.id.authorizedPersonBirthDateEditText)
                .setText(it)
        })


        // Each edit sends the current ID text to the view model.
        view.findViewById<TextInputEditText>(R.id.authorizedPersonIdEditText).afterTextChange {
            viewModel.setAuthorizedPersonId(it)
        }
        view.findViewById<TextInputEditText>(R.id.captchaEditText).afterTextChange {
            viewModel.captchaValue = it
        }

        // On IME_ACTION_NEXT, hides the keyboard and calls triggerImeNext. Returning true consumes
        // the action, so the system does not also move focus.
        view.findViewById<TextInputEditText>(R.id.authorizedPersonIdEditText)
                .setOnEditorActionListener { v, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_NEXT -> {
                            view.findViewById<TextInputEditText>(R.id.authorizedPersonIdEditText).hideKeyboard()
                            viewModel.triggerImeNext()
                            true
                        }
                        else -> false
                    }
                }

        // Clears any old ID error before goNext, so a new result from isIdValidLiveData is what
        // the user sees.
        view.findViewById<BlurredButton>(R.id.actionButton).setOnClickListener {
            it.hideKeyboard()
            view.findViewById<ReflectionTextInputLayout>(R.id.authorizedPersonIdTextInputLayout).error = null
            viewModel.goNext()
        }

        view.findViewById<ImageView>(R.id.refreshImageView).setOnClickListener {
            reloadCaptcha {
                viewModel.reloadCaptcha()
            }
        }

        // A non-null string resource id shows that message; null is passed through as null.
        viewModel.isIdValidLiveData.observe(viewLifecycleOwner, Observer {
            view.findViewById<ReflectionTextInputLayout>(R.id.authorizedPersonIdTextInputLayout)
                .toggleError(it?.let { res -> getString(res) })
        })

        // Each emitted list opens a new calendar sheet, with the root view used as the inflation
        // parent.
        viewModel.calendarsLiveData.observe(viewLifecycleOwner, Observer {
            showCalendarSheet(view as ViewGroup, it)
        })

        // Returning true consumes every touch, so the field does not react to taps on its own.
        // Only ACTION_UP opens the picker, so each tap opens it once.
        view.findViewById<TextInputEditText>(R.id.calendarTypeEditText).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                viewModel.showCalendarPicker()
            }
            true
        }
    }

    /**
     * Clears and unfocuses the captcha answer and hides the image and refresh icon before running
     * action. They reappear when the captcha renderer reports success or a non-(-44) error.
     */
    fun reloadCaptcha(action: () -> Unit) {
        requireView().findViewById<TextInputEditText>(R.id.captchaEditText).setText("")
        requireView().findViewById<TextInputEditText>(R.id.captchaEditText).clearFocus()
        requireView().findViewById<View>(R.id.refreshImageView).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.captchaImageView).visibility = View.INVISIBLE
        action()
    }

    /**
     * Centers the field's top edge on the visible area. Example: with scrollY 200, the field's top
     * at screen y 900 and visibleViewHeight 1000, the new scrollY is 200 + (900 - 500) = 600.
     */
    fun scrollContent(scrollContent: View) {

        val coordinates = IntArray(2)

        scrollContent.getLocationOnScreen(coordinates)

        val desiredScroll =
            view?.findViewById<ScrollView>(R.id.contentView)!!.scrollY + (coordinates[1] - visibleViewHeight / 2)

        view!!.findViewById<ScrollView>(R.id.contentView).scrollY = desiredScroll
    }

    /**
     * Needs the view to exist, because it looks up the toolbar through requireView. The toolbar
     * becomes the action bar with an empty title and an up arrow.
     */
    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        nonNullActivity.supportActionBar?.title = ""
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Resolves both Resources to text with the current context and runs action from the floating
     * error's callback.
     */
    fun showErrorDialog(t: Resource, m: Resource, e: Int, action: () -> Unit) {
        nonNullActivity.showFloatingError(
            t.text(requireContext()),
            m.text(requireContext()),
            e
        ) { action() }
    }
}
