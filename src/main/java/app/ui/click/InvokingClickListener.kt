/*
 * Turns a lambda into a View.OnClickListener that calls it once per click.
 */
package app.ui.click

import android.view.View

class InvokingClickListener(private val handler: (View) -> Unit): View.OnClickListener {
    override fun onClick(view: View) = handler(view)
}
