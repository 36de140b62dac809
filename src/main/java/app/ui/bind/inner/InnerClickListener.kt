/*
 * Forwards each click to the given lambda, passing the clicked view.
 */
package app.ui.bind.inner

import android.view.View

/**
 * A click listener.
 */
class InnerClickListener(private val handler: (View) -> Unit) :
    View.OnClickListener {
    override fun onClick(v: View) = handler(v)
}
