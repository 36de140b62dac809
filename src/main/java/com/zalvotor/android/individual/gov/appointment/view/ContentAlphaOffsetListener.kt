/*
 * Fades the header's info container as the app bar collapses, turning each scroll offset the bar
 * reports into an alpha value.
 */
package com.zalvotor.android.individual.gov.appointment.view

import android.widget.LinearLayout
import com.zalvotor.android.individual.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ContentAlphaOffsetListener(
    private val appBar: AppBarLayout,
    private val fragment: ViewAppointmentFragment
) : AppBarLayout.OnOffsetChangedListener {
    /**
     * With a scroll range of 200, an offset of -50 gives 1 - 50/200 = 0.75 and -200 gives 0. An
     * offset of zero skips the division and stays fully opaque.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Set up the alpha change on scroll animation for the header content
        val expandedPercentage = if (verticalOffset != 0) 1 - abs(verticalOffset).toFloat() / appBar.totalScrollRange else 1f

        fragment.requireView().findViewById<LinearLayout>(R.id.infoContainer).alpha = expandedPercentage
    }
}
