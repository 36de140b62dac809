/*
 * Hosts the notification management navigation graph in a NavigationActivity and adds no
 * dependency bindings of its own.
 */
package com.zalvotor.android.individual.notification_management

import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.view.NavigationActivity
import org.kodein.di.Kodein

class NotificationManagementActivity : NavigationActivity() {
    override fun createModule(): Kodein.Module = EMPTY_KODEIN

    override fun getGraphResource() = R.navigation.notification_management_graph

}
