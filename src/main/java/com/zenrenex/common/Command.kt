package com.zenrenex.common

import android.view.View
import com.zenrenex.common.view.adapter2.Resource

/**
 * A UI action. isVisible and isEnabled start as true and callers may change them.
 */
abstract class Command {
    var isVisible = true
    var isEnabled = true

    /**
     * Returns name of a command, as a resource
     */
    abstract fun name(): Resource

    /**
     * Returns icon of a command, as a drawable resource identifier
     */
    abstract fun icon(): Int

    /**
     * Performs an action
     */
    abstract operator fun invoke(view: View)
}
