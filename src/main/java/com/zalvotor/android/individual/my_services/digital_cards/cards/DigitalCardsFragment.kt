/*
 * Shows a screen of digital cards: an optional digital ID card and a swipeable pager of driving
 * licences, plus a floating button that opens a menu of card commands. A Kodein module binds the
 * renderer, the use cases and the view model, and the view model is fetched through the injected
 * factory. The view model pushes three LiveData streams that the fragment observes once its view
 * exists: card state goes to the StateRenderer, whose success callback binds the ID and licences;
 * option view objects rebuild the PopupWindow held in `menu`; a sign-up signal finishes the
 * activity. Cards reload on every resume, and the popup is dismissed and cleared when the view is
 * destroyed. A top-level function builds the activate/delete popup menu for the digital ID.
 */
package com.zalvotor.android.individual.my_services.digital_cards.cards

import android.animation.Animator
import android.app.Activity
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.CreateDigitalCardsBottomSheetCommand
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.DigitalCardAction
import com.zalvotor.android.individual.my_services.digital_cards.usecase.GetEvdaraSystemGregorianDate
import com.zalvotor.android.individual.my_services.digital_cards.usecase.GetDigitalCards
import com.zenrenex.common.Command
import com.zenrenex.common.extensions.createScaleAnimation
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.loadImage
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import java.util.Date
import java.util.Objects
import kotlinx.android.synthetic.main.fragment_digital_cards.*
import kotlinx.android.synthetic.main.layout_digital_card.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider

class DigitalCardsFragment : BaseFragment() {

    /**
     * Created on first access, which is `viewModel.initialise()` in onViewCreated; scoping to
     * `this` lets the same instance survive configuration changes, so observers re-attach to
     * existing data.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(DigitalCardsViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_digital_cards

    /**
     * Every binding uses `provider`, so each injection builds a fresh instance; the card list and
     * date use cases are both wrapped in RefreshTokenUseCase, and the view model is bound under
     * its simple class name with an optional "userId".
     */
    override fun createModule() = Kodein.Module("digitalCardsFragmentModule") {
        bind<StateRenderer<DigitalCardsViewObject>>() with provider {
            StateRenderer(getNonNullActivity(), instance(), 1,
                    loadingAnimation = R.drawable.individual_anim_loading_primary)
        }

        bind<AsyncUseCase<String?, List<DigitalCardSummaryModel>>>() with provider {
            RefreshTokenUseCase(GetDigitalCards(instance(), instance()), instance(), instance(), instance())
        }

        bind<AsyncUseCase<Unit, Date>>() with provider {
            RefreshTokenUseCase(GetEvdaraSystemGregorianDate(instance(), instance()), instance(), instance(), instance())
        }

        bind<DigitalCardsViewModel>(DigitalCardsViewModel::class.java.simpleName) with provider {
            DigitalCardsViewModel(instance(), instance(), instance(), instance(), instanceOrNull(tag = "userId"))
        }
    }

    /**
     * Resolved from the provider above the first time it is read, in onViewCreated.
     */
    val renderer: StateRenderer<DigitalCardsViewObject> by instance()

    /**
     * Replaced by showServiceMenu each time option view objects arrive with cards present; it
     * stays null until then, and the floating button's click does nothing while it is null.
     */
    private var menu: PopupWindow? = null

    /**
     * Sets up the licence pager so neighbouring pages overlap and scale with their distance from
     * the centre, mirroring the pager for right-to-left layouts.
     */
    private fun configureViewPager() {
        val  density  = (context?.resources?.displayMetrics?.density ?: 1f)

        // Negative margin pulls adjacent pages over each other, e.g. density 2.0 gives -40 px;
        // with no context the density falls back to 1, giving -20 px.
        val pageMargin = (-20 * density).toInt()

        viewPager.apply {
            warpHeight = true
            setPageMargin(pageMargin)
            setOffscreenPageLimit(2)
            setPageTransformer(false, object : ViewPager.PageTransformer {
                val MIN_SCALE = 0.95f

                override fun transformPage(page: View, position: Float) {
                    // Width scale grows linearly with distance: position 0 gives 0.95, position
                    // ±0.5 gives 0.975 and position ±1 gives 1.0.
                    page.scaleX = MIN_SCALE + Math.abs(position) * (1 - MIN_SCALE)
                }
            })
        }

        context?.resources?.configuration?.let {
            if (it.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                viewPager.rotationY = 180F
            }
        }
    }

    /**
     * Reloading on each resume refreshes the cards after returning from any screen a card command
     * opened.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadDigitalCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requests a fresh inset dispatch so the listener below runs for this view even if insets
        // were already applied.
        view.requestApplyInsets()

        view.onWindowInsets { insets ->
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            // Pads the scroll content by the bottom inset and scrolls by that amount plus the
            // maximum scroll, then builds insets with the bottom set to 0.
            contentView.scrollY = insets.systemWindowInsetBottom + contentView.maxScrollAmount
            newSystemWindowInsets(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, 0)
        }

        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        viewModel.initialise()

        // The success callback is registered before liveData is observed, so the first rendered
        // state already binds the ID and licences; the ID is bound first because
        // bindDrivingLicenses copies its section's visibility.
        renderer.apply {
            initialiseViews(view)
            doOnSuccess {
                bindDigitalId(it.digitalId)
                bindDrivingLicenses(it.drivingLicencesList)
            }
        }

        configureViewPager()

        viewModel.apply {
            liveData.observe(viewLifecycleOwner, Observer {
                it.render(renderer)
            })

            goBackToSignUpScreenLiveData.observe(viewLifecycleOwner, Observer {
                activity?.finish()
            })

            // Commands are acted on only when the list is not empty; with cards the floating
            // button opens the popup menu, without cards the empty-state button opens a bottom
            // sheet.
            cardOptionsLiveData.observe(viewLifecycleOwner, Observer { viewObject ->
                if (viewObject.commands.isNotEmpty()) {
                    if (viewObject.areThereCards) {
                        // A single command shows the button only if that command is enabled; two
                        // or more always show it.
                        if (viewObject.commands.size == 1) {
                            floatingActionButton.visibility = if (viewObject.commands[0].isEnabled) View.VISIBLE else View.GONE
                        } else {
                            floatingActionButton.visibility = View.VISIBLE
                        }
                        floatingActionButton.setOnClickListener {
                            val location = IntArray(2)
                            floatingActionButton.getLocationInWindow(location)
                            // Distance from the button's bottom edge to the bottom of the window,
                            // used as the popup's bottom offset. Example: decor height 2000,
                            // button top 1700 and height 150 give y = 1850 and h = 150, so the
                            // popup's bottom lines up with the button's bottom.
                            val y = location[1] + floatingActionButton.height
                            val window = getNonNullActivity().window
                            val h = window.decorView.height - y
                            val lp = (floatingActionButton.layoutParams as ViewGroup.MarginLayoutParams)

                            menu?.apply {
                                isOutsideTouchable = true
                                isFocusable = true
                                // END places the popup on the button's side in left-to-right
                                // layouts; START is used for right-to-left.
                                val marginGravity = if (it.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) GravityCompat.START else GravityCompat.END
                                showAtLocation(contentView, marginGravity or Gravity.BOTTOM, lp.marginEnd, h)

                                // With a single option the command runs straight away and no
                                // reveal or dimming is applied; otherwise the menu is revealed and
                                // the background dimmed.
                                performOption(action = {
                                    showMenu()
                                    applyDimming(this)
                                }, viewObject = viewObject, view = it)
                            }
                        }
                        showFloatingActionButton()
                        floatingActionButton.setImageResource(R.drawable.ic_add)
                        // Rebuilds the popup content from only the visible commands, passing the
                        // fragment's root view as the view each command receives.
                        showServiceMenu(view, viewObject.commands.filter { it.isVisible })
                    } else { // there are no cards
                        floatingActionButton.visibility = View.GONE
                        // Clicking the activate button either runs the single command directly or
                        // shows a bottom sheet built from the full command list.
                        noContentView.findViewById<Button>(R.id.activateDigitalCardButton).setOnClickListener { clickedView ->
                            performOption(action = {
                                CreateDigitalCardsBottomSheetCommand(viewObject.commands).invoke(clickedView)
                            }, viewObject = viewObject, view = clickedView)
                        }
                    }
                }
            })
        }
    }

    /**
     * Dims everything behind the popup by setting FLAG_DIM_BEHIND with a 0.3 dim amount on the
     * popup's window and pushing the change through the WindowManager. The popup's root view
     * carries WindowManager.LayoutParams only once it is attached to a window, so this runs after
     * showAtLocation.
     */
    private fun applyDimming(popupWindow: PopupWindow) {
        val contentView = popupWindow.contentView
        val container = contentView.rootView
        val context = popupWindow.contentView.context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val p = container.layoutParams as WindowManager.LayoutParams
        p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        p.dimAmount = 0.3F
        wm.updateViewLayout(container, p)
    }

    /**
     * Runs the first command with `view` when the view object reports exactly one option;
     * otherwise runs `action`.
     */
    private fun performOption(action: () -> Unit, viewObject: DigitalCardsOptionsViewObject, view: View) {
        if (viewObject.isThereOnlyOneOption()) {
            viewObject.commands[0].invoke(view)
        } else {
            action()
        }
    }

    /**
     * Shows the licence section with a page indicator and a fresh adapter, or hides it when the
     * list is empty; the adapter is set only while an activity is attached.
     */
    private fun bindDrivingLicenses(drivingLicenses: List<DrivingLicenseViewObject>) {
        if (drivingLicenses.isNotEmpty()) {
            updateDrivingLicenseIndicator(drivingLicenses.size)
            drivingLinearLayout.visibility = View.VISIBLE
            // The separator copies the ID card section's visibility, so it appears only when both
            // sections are shown.
            drivingLicenseSeparator.visibility = digitalCardLinearLayout.visibility
            viewPager.adapter = activity?.let { DrivingLicensesAdapter(this, drivingLicenses, it) }
        } else {
            drivingLinearLayout.visibility = View.GONE
        }
    }

    /**
     * Fills the digital ID card or hides its section when there is no ID; the title row is hidden
     * when the title is empty.
     */
    private fun bindDigitalId(digitalId: DigitalIdViewObject?) {
        if (digitalId != null) {
            digitalCardLinearLayout.visibility = View.VISIBLE
            personImageView.loadImage(this, digitalId.photo, R.drawable.ic_authoriser)

            if (digitalId.title.isEmpty()) {
                titleTextView.visibility = View.GONE
            } else {
                titleTextView.visibility = View.VISIBLE
                titleTextView.text = digitalId.title
            }

            nameTextView.text = digitalId.name
            // The ID number needs a context to resolve its text, so it becomes null if the
            // fragment is detached.
            idNumberTextView.text = context?.let { digitalId.idNumber.text(it) }
            firstInfoTextView.text = digitalId.expiryDate
            secondInfoTextView.text = digitalId.issuingPlace
            expiredImageView.visibility = if (digitalId.isExpiredLocally) View.VISIBLE else View.GONE
        } else {
            digitalCardLinearLayout.visibility = View.GONE
        }

        // Registered even without an ID; a click then does nothing, because the action is reached
        // through a null-safe call.
        digitalIdCard.setOnClickListener { _ ->
            digitalId?.viewDigitalCardAction?.invoke(requireView())
        }

        digitalCardOptionsImageView.setOnClickListener { clickedView ->
            activity?.let {
                // The options icon lives inside the ID card section, and requireNonNull throws
                // with this message if it is tapped while no ID is bound.
                val viewObject = Objects.requireNonNull<DigitalIdViewObject>(digitalId, "digitalIdViewObject shouldn't be null")
                showPopupMenu(it, clickedView, viewObject.isExpiredLocally,
                        viewObject.deleteDigitalCardAction, viewObject.activateDigitalCardAction)
            }
        }
    }

    /**
     * Makes the layout's toolbar the activity's action bar, with an up arrow that goes through the
     * activity's back handling.
     */
    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(toolbar)

        getNonNullActivity().supportActionBar?.title = getString(R.string.digital_cards)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar.setNavigationOnClickListener { getNonNullActivity().onBackPressed() }
    }

    /**
     * Builds the popup from one row per command; a disabled row gets disabled text and no click
     * listener, and an enabled row runs its command and dismisses the popup.
     */
    private fun showServiceMenu(container: View, services: List<Command>) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_service_menu, contentView, false)
        val viewGroup = view as ViewGroup

        for (service in services) {
            val item = inflater.inflate(R.layout.item_service, viewGroup, false)

            val serviceTextView = item.findViewById<TextView>(R.id.serviceTextView).apply {
                text = service.name().text(requireContext())
                isEnabled = service.isEnabled
            }

            val itemContainer = item.findViewById<View>(R.id.serviceItemContainer)
            serviceTextView.isEnabled = service.isEnabled
            if (service.isEnabled) {
                itemContainer.setOnClickListener {
                    service.invoke(container)
                    menu?.dismiss()
                }
            }
            viewGroup.addView(item)
        }

        // inflate with a root attaches the pick row to viewGroup and returns viewGroup, so
        // findViewById searches the whole menu and the row ends up after the command rows.
        inflater.inflate(R.layout.item_pick_service, viewGroup).findViewById<TextView>(R.id.pickTextView).apply {
            text = getString(R.string.pick_document)
        }

        // The previous popup is dismissed first so it isn't left showing once its reference is
        // replaced.
        menu?.dismiss()
        menu = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Pops the button in by scaling up and then settling from 1.2 to 1; the alpha check keeps
     * repeated option updates from replaying it. AnimatorSet applies the 400 ms to each child, so
     * the whole run takes about 1000 ms including the 200 ms delay.
     */
    fun showFloatingActionButton() {
        if (floatingActionButton.alpha == 0f) {
            val set = AnimatorSet()
            val scale1 = floatingActionButton.createScaleAnimation()
            scale1.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?)  {
                    floatingActionButton.alpha = 1f
                }
                override fun onAnimationRepeat(animation: Animator?)  { }
                override fun onAnimationEnd(animation: Animator?)  { }
                override fun onAnimationCancel(animation: Animator?)  { }
            })
            val scale2 = floatingActionButton.createScaleAnimation(1.2f, 1f)

            set.apply {
                duration = 400
                startDelay = 200
                playSequentially(scale1, scale2)
                start()
            }
        }
    }

    /**
     * Waits for the popup's floating menu to be laid out with a non-zero size, then removes the
     * listener so the reveal runs only once.
     */
    private fun showMenu() {
        val menuContentView = menu?.contentView?.findViewById<View>(R.id.floatingMenu)
        menuContentView?.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The reveal starts from the menu's bottom-right edge coordinates, or
                        // bottom-left in right-to-left layouts.
                        val x = if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) left else right
                        val y = bottom

                        // Inside the apply block this resolves to the fragment's root view; if
                        // that view is gone, no reveal happens and the menu's visibility is left
                        // unchanged.
                        val view = view

                        view?.let { v ->
                            val startRadius = 0
                            // The radius is the diagonal of the fragment's root view, e.g. 1080 ×
                            // 1920 gives about 2202, large enough to cover the whole menu.
                            val endRadius = Math.hypot(v.width.toDouble(), v.height.toDouble()).toInt()

                            val anim = ViewAnimationUtils.createCircularReveal(this@apply, x, y, startRadius.toFloat(), endRadius.toFloat())
                            this@apply.visibility = View.VISIBLE
                            anim.start()
                        }
                    }
                }
            })
        }
    }

    /**
     * The indicator is shown only for two or more licences and starts at page 1; each page change
     * shows the 1-based index, e.g. index 2 of 3 licences shows (3, 3).
     */
    private fun updateDrivingLicenseIndicator(count: Int) {
        if (count > 1) {
            drivingLicensesIndicatorTextView.visibility = View.VISIBLE
        } else {
            drivingLicensesIndicatorTextView.visibility = View.INVISIBLE
        }

        drivingLicensesIndicatorTextView.text = getString(R.string.driving_license_indicator, 1, count)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                drivingLicensesIndicatorTextView.text = getString(R.string.driving_license_indicator, position + 1, count)
            }
        })
    }

    /**
     * Dismisses the popup before the view goes away and drops the reference, so a later option
     * update starts with a fresh popup.
     */
    override fun onDestroyView() {
        menu?.dismiss()
        menu = null
        super.onDestroyView()
    }
}

/**
 * Builds an anchored popup menu whose item titles come from the two actions; the activate item is
 * shown only for a locally expired card, and each click passes the anchor view and activity to the
 * chosen action. The listener returns true to mark every click as handled.
 */
fun showPopupMenu(
    activity: Activity,
    view: View,
    isDigitalCardExpired: Boolean,
    deleteDigitalCardAction: DigitalCardAction,
    activateDigitalCardAction: DigitalCardAction
) {
    PopupMenu(activity, view).apply {
        menuInflater.inflate(R.menu.popup_menu_layout, menu)
        menu.findItem(R.id.activateDigitalCard).let { menuItem ->
            menuItem.title = activateDigitalCardAction.actionResource().text(activity)
        }
        menu.findItem(R.id.deleteDigitalCard).let { menuItem ->
            menuItem.title = deleteDigitalCardAction.actionResource().text(activity)
        }

        menu.findItem(R.id.activateDigitalCard).let { menuItem ->
            menuItem.isVisible = isDigitalCardExpired
        }

        setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.activateDigitalCard -> {
                    activateDigitalCardAction.invoke(view, activity)
                }
                R.id.deleteDigitalCard -> {
                    deleteDigitalCardAction.invoke(view, activity)

                }
            }
            true
        }

    }.show()

}
