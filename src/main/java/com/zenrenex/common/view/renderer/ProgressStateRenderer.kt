package com.zenrenex.common.view.renderer

import androidx.fragment.app.Fragment
import com.zenrenex.common.app.EvdaraApplication
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * A renderer for the given fragment that keeps the content on screen while the progress view shows.
 * The LogoutManager comes from the fragment's container, or the application's when the fragment
 * has none.
 */
class ProgressStateRenderer<T>(fragment: Fragment) : StateRenderer<T>(
    activity = fragment.requireActivity(),
    logoutManager = ((fragment as? KodeinAware)?.kodein ?: EvdaraApplication.kodein).direct.instance(),
    hideContentView = false
)
