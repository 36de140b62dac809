/*
 * Adapts a (View) -> Unit lambda into a View.OnClickListener, calling it on each click.
 */
package app.ui.bind

import android.view.View

class BindingClickListener(private val handler: (View) -> Unit) :
    View.OnClickListener {
    override fun onClick(v: View) = handler(v)
}
