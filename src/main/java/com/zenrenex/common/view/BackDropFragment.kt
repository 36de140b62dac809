/*
 * Turns a fragment into a backdrop screen: a shared outer layout holds a toolbar, a stepper list,
 * an overlay and a scrollable content area, and each subclass inflates its own layout into that
 * area. Two constraint sets cloned from the layout describe the collapsed and expanded states, and
 * animateContent swaps between them while fading the overlay. The drop-down menu item, a tap on
 * the overlay, and back or up presses all route into animateContent, but back and up only ever
 * collapse. An error flag kept on the hosting StepActivity hides the drop-down item whenever the
 * menu is rebuilt.
 */
package com.zenrenex.common.view

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

import com.evdara.android.common.R
import com.zenrenex.common.extensions.createFadeInAnimation
import com.zenrenex.common.extensions.createFadeOutAnimation
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.view.step.OnBackPressedListener
import com.zenrenex.common.view.step.OnUpPressesListener
import com.zenrenex.common.view.step.StepActivity
import com.zenrenex.common.widget.CustomNestedScrollView

abstract class BackDropFragment : BaseFragment(), OnBackPressedListener, OnUpPressesListener {
    lateinit var toolbar: Toolbar
    lateinit var contentView: CustomNestedScrollView
    lateinit var errorView: View
    lateinit var errorViewRetry: View
    private lateinit var backDropCollapsed: ConstraintSet
    private lateinit var backDropExpanded: ConstraintSet
    /**
     * Starts collapsed and flips only at the end of animateContent, so it always names the state
     * that was last applied.
     */
    private var backdropExpanded = false
    abstract fun getContentLayout(): Int

    override fun getLayoutRes(): Int = R.layout.fragment_service_step

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listener is set, so both constraint sets exist by the time a tap can
        // call animateContent. The root view must be a ConstraintLayout, or the cast inside
        // throws.
        setupConstraints(view)
        requireView().findViewById<View>(R.id.overlayView)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (backdropExpanded)
                        animateContent()
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_drop_down, menu)
        // The host must be a StepActivity, because this cast is not null-safe.
        if ((activity as StepActivity).showError) {
            val actionDropDown = menu.findItem(R.id.action_drop_down)
            actionDropDown.isVisible = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clears the host's error flag and asks for the menu to be rebuilt, so onCreateOptionsMenu
     * shows the drop-down item again. A fragment with no activity skips both steps.
     */
    fun resetError() {
        activity?.invalidateOptionsMenu()
        (activity as StepActivity?)?.showError = false
    }

    fun handleError() {
        activity?.invalidateOptionsMenu()
        (activity as StepActivity?)?.showError = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit fields come only from this outer layout, and the subclass layout is
        // inflated straight into its containerLayout frame.
        val view = layoutInflater.inflate(getLayoutRes(), container, false)
        val containerLayout = view.findViewById<FrameLayout>(R.id.containerLayout)
        toolbar = view.findViewById(R.id.toolbar)
        contentView = view.findViewById(R.id.contentView)
        errorView = view.findViewById(R.id.errorView)
        errorViewRetry = view.findViewById(R.id.errorViewRetry)
        inflater.inflate((getContentLayout()), containerLayout)
        return view
    }

    /**
     * Returns false after collapsing an expanded backdrop and true when it was already collapsed.
     */
    override fun onBackPressed(): Boolean {
        return if (backdropExpanded) {
            animateContent()
            false
        } else
            true
    }

    override fun onUpPressedListener(): Boolean {
        return onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_drop_down -> {
                animateContent()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupConstraints(view: View) {
        backDropCollapsed = ConstraintSet()
        backDropCollapsed.clone(view as ConstraintLayout)
        backDropExpanded = ConstraintSet()
        backDropExpanded.clone(view)
        // When expanded, the content is pushed below the stepper list
        backDropExpanded.connect(
            R.id.contentView,
            ConstraintSet.TOP,
            R.id.stepperRecyclerView,
            ConstraintSet.BOTTOM
        )
    }

    open fun animateContent() {
        view?.hideKeyboard()
        // Must run before applyTo below, so the constraint change animates instead of jumping.
        TransitionManager.beginDelayedTransition(view as ConstraintLayout)
        // Picks the opposite of the current state: false gives backDropExpanded, and true gives
        // backDropCollapsed.
        val constraints = if (backdropExpanded) backDropCollapsed else backDropExpanded

        val overLayerAnimation = if (backdropExpanded) {
            // When collapsing, the overlay becomes INVISIBLE only once the fade-out ends, so it
            // stays drawn during the fade.
            requireView().findViewById<View>(R.id.overlayView).createFadeOutAnimation()
                .apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {}
                        override fun onAnimationEnd(animation: Animator?) {
                            requireView().findViewById<View>(R.id.overlayView).visibility =
                                View.INVISIBLE
                        }

                        override fun onAnimationCancel(animation: Animator?) {}
                        override fun onAnimationStart(animation: Animator?) {}
                    })
                }
        } else {
            requireView().findViewById<View>(R.id.overlayView).run {
                createFadeInAnimation()
                    .apply {
                        // Alpha is forced to 0 before the fade-in starts, and the view turns
                        // VISIBLE in onAnimationStart, so it appears from fully transparent.
                        requireView().findViewById<View>(R.id.overlayView).alpha = 0f
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {}
                            override fun onAnimationEnd(animation: Animator?) {
                            }

                            override fun onAnimationCancel(animation: Animator?) {}
                            override fun onAnimationStart(animation: Animator?) {
                                requireView().findViewById<View>(R.id.overlayView).visibility =
                                    View.VISIBLE
                            }
                        })
                    }

            }
        }

        overLayerAnimation.start()
        constraints.applyTo(view as ConstraintLayout)
        // Traced from collapsed: the expanded constraints are applied, the overlay fades in, the
        // flag becomes true and contentView.isScrollable becomes false. The next call reverses all
        // three.
        backdropExpanded = !backdropExpanded
        contentView.isScrollable = !backdropExpanded
    }
}
