/*
 * Pops the navigation back stack of the view's controller whenever a Unit result arrives.
 */
package com.zenrenex.common.notification_management.details

import android.view.View
import androidx.navigation.Navigation

internal class PopBackStackAction(private val view: View) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        Navigation.findNavController(view).popBackStack()
    }
}
