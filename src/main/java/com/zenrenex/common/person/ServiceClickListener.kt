/*
 * Runs a service command on the fragment root when its menu row is tapped, then dismisses the
 * fragment's popup menu.
 */
package com.zenrenex.common.person

import android.view.View
import com.zenrenex.common.Command

class ServiceClickListener(
    private val command: Command,
    private val fragment: PersonProfileFragment<*>,
    private val rootView: View
) : View.OnClickListener {

    override fun onClick(view: View) {
        command.invoke(rootView)
        fragment.menu?.dismiss()
    }
}
