package com.zenrenex.common.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * The extension of [CoordinatorLayout.Behavior] that moves its child
 * along with an [AppBarLayout].
 */
class FooterBehaviour<T : View> : CoordinatorLayout.Behavior<T> {

    constructor() : super()

    /**
     * Lets CoordinatorLayout create this behaviour from an XML layout attribute, which needs the
     * Context and AttributeSet constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Used for tracking changes on the AppBarLayout.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: T, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    /**
     * The movement will be based on the AppBarLayout's changes.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: T, dependency: View): Boolean {
        // Moves the child opposite to the app bar: when the bar scrolls up to a top of -120, the
        // child shifts 120 px down.
        child.translationY = -dependency.top.toFloat()
        return true
    }

}
