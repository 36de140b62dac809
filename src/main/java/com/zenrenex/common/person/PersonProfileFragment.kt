/*
 * Base screen for a person profile: it loads data through the subclass's view model, renders each
 * state through an injected renderer, and fills the header and list via the abstract update
 * methods. A second stream of service commands shows the floating button and rebuilds a popup
 * menu, which the button opens at its own position with a reveal and a dimmed background.
 * Scrolling shrinks the picture over an offset measured once by a layout listener, and pull to
 * refresh reloads. Views are bound in onViewCreated, so every other method expects that to have
 * run first.
 */
package com.zenrenex.common.person

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdara.android.common.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenrenex.common.Command
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.createScaleAnimation
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.ToolbarBackgroundWrapperView
import kotlin.jvm.internal.Ref
import org.kodein.di.erased.instance

const val TAG_PROFILE_STATE_RENDERER = "profileStateRenderer"

abstract class PersonProfileFragment<T> : BaseFragment() {

    lateinit var floatingActionButton: FloatingActionButton
    private lateinit var toolbarWrapperView: ToolbarBackgroundWrapperView

    lateinit var employeePictureImageView: ImageView
    lateinit var nameTextView: TextView
    lateinit var occupationTextView: TextView
    lateinit var idTextView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var bubbleLoadingContainer: View
    private lateinit var patternImageView: ImageView
    lateinit var toolbar: Toolbar
    internal lateinit var userInfoLayout: View
    lateinit var contentView: FrameLayout
    private lateinit var employeePictureContainer: View
    lateinit var nestedScrollView: NestedScrollView
    private lateinit var swipeRefresh: SwipeRefreshLayout

    protected abstract val viewModel: PersonProfileViewModel<T>

    private val stateRenderer: StateRenderer<T> by instance("profileStateRenderer")

    /**
     * The current service popup, replaced whenever the service list changes and read by
     * ServiceClickListener to dismiss it after a tap; null until services arrive and after the
     * view is destroyed.
     */
    internal var menu: PopupWindow? = null

    override fun getLayoutRes() = R.layout.fragment_employee

    override fun onStart() {
        super.onStart()
        viewModel.initialize()
        viewModel.load(requireContext())
        // onStart runs on every return to the foreground, so existing observers are removed first
        // to keep one observer per stream instead of stacking duplicates.
        viewModel.watch().removeObservers(viewLifecycleOwner)
        viewModel.watchServices().removeObservers(viewLifecycleOwner)
        viewModel.watch().observe(viewLifecycleOwner, Observer { viewState -> viewState.render(stateRenderer) })
        viewModel.watchServices().observe(viewLifecycleOwner, Observer {
            // An empty list changes nothing here, so no menu is built and this path does not show
            // the button.
            if (it.isNotEmpty()) {
                showFloatingActionButton()
                floatingActionButton.setImageResource(R.drawable.ic_add)
                view?.run {
                    // Only visible commands become menu rows; a tapped command receives the
                    // fragment root view.
                    showServiceMenu(this, it.filter(Command::isVisible))
                }
            }
        })
        floatingActionButton.setOnClickListener {
            val location = IntArray(2)
            floatingActionButton.getLocationInWindow(location)

            // This is the button's bottom edge in window coordinates. Subtracting it from the
            // decor height gives the gap to the window bottom, e.g. 1920 - (1700 + 150) = 70,
            // which becomes the popup's offset from the bottom.
            val y = location[1] + floatingActionButton.height
            val undefinedHeight = getNonNullActivity().window.decorView.height

            val layoutParams = floatingActionButton.layoutParams as ViewGroup.MarginLayoutParams
            // Does nothing until a service list has built the menu.
            menu?.apply {
                isOutsideTouchable = true
                isFocusable = true
                val horizontalGravity = if (it.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) Gravity.START
                else Gravity.END
                // With bottom gravity the y offset counts upward, so the popup's bottom lines up
                // with the button's bottom, inset from the end edge by the button's end margin.
                showAtLocation(contentView, Gravity.BOTTOM or horizontalGravity, layoutParams.marginEnd, undefinedHeight - y)
                // Must follow showAtLocation, because the reveal listener and the dimming both
                // work on the popup's view tree once it is shown.
                showMenu()
                dimWindowBehind(this)
            }
        }
    }

    /**
     * Dims the window behind the given popup.
     */
    private fun dimWindowBehind(popup: PopupWindow) {
        // After the popup is shown, its root view belongs to the popup's own window, so the cast
        // to window params below relies on showAtLocation having run.
        val container = popup.contentView.rootView
        val context = popup.contentView.context
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val paramsContainer = container.layoutParams as WindowManager.LayoutParams
        paramsContainer.flags = paramsContainer.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // Dims to 30 percent; updateViewLayout applies the changed flags to the live window.
        paramsContainer.dimAmount = 0.3f
        windowManager.updateViewLayout(container, paramsContainer)
    }

    private fun showServiceMenu(view: View, services: List<Command>) {
        val inflater = LayoutInflater.from(context)
        // Inflated against contentView without attaching, so the root gets layout params from that
        // parent.
        val container = inflater.inflate(R.layout.dialog_service_menu, contentView, false) as ViewGroup

        services.forEach { service ->
            inflater.inflate(R.layout.item_person_service, container, false).apply {
                findViewById<ImageView>(R.id.serviceImageView).setImageResource(service.icon())
                findViewById<TextView>(R.id.serviceTextView).apply {
                    text = service.name().text(requireContext())
                    isEnabled = service.isEnabled
                }
                findViewById<View>(R.id.serviceItemContainer).apply {
                    // Only enabled rows get a listener, so tapping a disabled row does nothing;
                    // the row still shows, with disabled text.
                    if (service.isEnabled)
                        setOnClickListener(ServiceClickListener(service, this@PersonProfileFragment, view))
                }
            }.also {
                container.addView(it)
            }
        }

        // With a root given, this inflate attaches the item, so it is added after all the service
        // rows.
        inflater.inflate(R.layout.item_pick_service, container)

        // The previous popup is dismissed before it is replaced, so an old one is not left on
        // screen when the service list is emitted again.
        menu?.dismiss()
        menu = PopupWindow(
            container,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first: every lateinit view used below is assigned here.
        bindViews(view)
        patternImageView.onWindowInsets { insets -> insets }

        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = ""
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(SectionItemDecoration(this.requireContext()))

        // The renderer gets the root view before its callbacks are registered; both the success
        // and the error callback stop the refresh spinner.
        stateRenderer.initialiseViews(view)
        stateRenderer
                .doOnSuccess { info ->
                    swipeRefresh.isRefreshing = false
                    updateHeader(info)
                    updateItems(info)
                }
                .doOnError { title, subTitle, id ->
                    swipeRefresh.isRefreshing = false
                    view.setupFullScreenErrorMessageWithRetry(
                        title.text(requireContext()),
                        subTitle.text(requireContext()),
                        id
                    ) {
                        viewModel.load(requireContext())
                    }
                }

        // Filled in by the layout listener once the user info layout has been measured
        val offset = Ref.IntRef()
        // The offset is shared by reference, so the scroll handler sees the value the listener
        // writes later.
        userInfoLayout.viewTreeObserver.addOnGlobalLayoutListener(
            UserInfoOffsetListener(
                userInfoLayout,
                this,
                offset
            )
        )

        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scale =
                if (scrollY == 0) 1F else if (scrollY >= offset.element) 0F else 1 - scrollY / offset.element.toFloat()

            employeePictureContainer.scaleX = scale
            employeePictureContainer.scaleY = scale
            // The toolbar is flat only at the very top; the elevation falls back to 0 when the
            // fragment has no context.
            toolbarWrapperView.elevation =
                if (scrollY == 0) 0F else (context?.resources?.getDimension(R.dimen.elevation)
                    ?: 0f)
        })

        setupSwipeRefresh()
    }

    private fun setupSwipeRefresh() {
        // One TypedValue serves both lookups; each colour is read out of it before the next
        // resolve overwrites it.
        val typedValue = TypedValue()

        requireContext().theme.apply {
            resolveAttribute(R.attr.theme_primary, typedValue, true)
            val primary = typedValue.data

            resolveAttribute(R.attr.theme_secondary, typedValue, true)
            val secondary = typedValue.data

            swipeRefresh.setColorSchemeColors(primary, secondary)
        }

        // The spinner is cleared by the renderer callbacks set in onViewCreated, not here.
        swipeRefresh.setOnRefreshListener { viewModel.refresh(requireContext()) }
    }

    private fun bindViews(view: View) {
        employeePictureImageView = view.findViewById(R.id.employeePictureImageView)
        nameTextView = view.findViewById(R.id.nameTextView)
        occupationTextView = view.findViewById(R.id.occupationTextView)
        idTextView = view.findViewById(R.id.idTextView)
        recyclerView = view.findViewById(R.id.recyclerView)
        bubbleLoadingContainer = view.findViewById(R.id.bubbleLoadingContainer)
        floatingActionButton = view.findViewById(R.id.floatingActionButton)
        patternImageView = view.findViewById(R.id.patternImageView)
        toolbar = view.findViewById(R.id.toolbar)
        userInfoLayout = view.findViewById(R.id.userInfoLayout)
        contentView = view.findViewById(R.id.contentView)
        employeePictureContainer = view.findViewById(R.id.employeePictureContainer)
        toolbarWrapperView = view.findViewById(R.id.toolbarWrapperView)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        nestedScrollView = view.findViewById(R.id.nestedScrollView)
    }

    protected fun showFloatingActionButton() {
        // Runs only when the button is fully transparent, so repeated service emissions do not
        // replay the entrance.
        if (floatingActionButton.alpha == 0F) {
            AnimatorSet().apply {
                val showFab = floatingActionButton.createScaleAnimation().apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator?) = Unit
                        override fun onAnimationCancel(animation: Animator?) = Unit
                        override fun onAnimationRepeat(animation: Animator?) = Unit
                        override fun onAnimationStart(animation: Animator?) {
                            // The button is made opaque when the scale-in starts, not during the
                            // start delay.
                            floatingActionButton.alpha = 1F
                        }
                    })
                }

                val bounceUpFab = floatingActionButton.createScaleAnimation(1.2F, 1f)

                // An AnimatorSet duration applies to each child, so after a 200 ms delay the
                // scale-in and the 1.2 to 1 bounce run for 400 ms each, one after the other.
                duration = 400
                startDelay = 200
                playSequentially(showFab, bounceUpFab)
                start()
            }

        }
    }

    private fun showMenu() {
        // floatingMenu is both the view watched for a size and the view revealed; nothing happens
        // if the popup has no such view.
        menu?.contentView?.findViewById<View>(R.id.floatingMenu)?.run {
            viewTreeObserver.addOnGlobalLayoutListener(
                MenuRevealListener(
                    this, this@PersonProfileFragment, this
                )
            )
        }
    }

    protected abstract fun updateHeader(info: T)

    protected abstract fun updateItems(info: T)

    override fun onDestroyView() {
        // The popup is dismissed and dropped together with the view, so it cannot outlive the
        // views it was built from.
        menu?.dismiss()
        menu = null
        super.onDestroyView()
    }
}
