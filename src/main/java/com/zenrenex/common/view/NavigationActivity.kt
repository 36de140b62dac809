/*
 * Hosts a navigation-graph screen in a shared layout and decides how the up button leaves it.
 * rootLayout and navigationHost are lateinit and set in onCreate, so they must not be read before
 * it runs. On up, a warning dialog is shown first when closeServiceDestinations is non-empty, the
 * current destination is not in it, and showError is false; otherwise the activity finishes at
 * once.
 */
package com.zenrenex.common.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.evdara.android.common.R

abstract class NavigationActivity : BaseActivity() {
    lateinit var navigationHost: NavHostFragment
    lateinit var rootLayout: View

    var showError: Boolean = false
    open var closeServiceDestinations: List<Int> = listOf()

    override fun getLayout(): Int {
        return R.layout.activity_navigation
    }

    open fun showHomeAsUp(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootLayout = findViewById(R.id.rootLayout)
        navigationHost = supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment
    }

    override fun onSupportNavigateUp(): Boolean {
        // With no current destination, the result is true and nothing finishes.
        return navController.currentDestination?.run {
            if (closeServiceDestinations.isNotEmpty() && !closeServiceDestinations.contains(this.id) && !showError) {
                showClosingServiceWarning {
                    logAnalyticsSessionCancelledEvent()
                    finish()
                }

                // Returning false keeps the activity open; it finishes only if the dialog action
                // runs.
                return@run false
            }

            logAnalyticsSessionCancelledEvent()
            finish()
            true
        } ?: true
    }

    open fun logAnalyticsSessionCancelledEvent() {
        // Does nothing by default; subclasses may log the cancellation.
    }
}
