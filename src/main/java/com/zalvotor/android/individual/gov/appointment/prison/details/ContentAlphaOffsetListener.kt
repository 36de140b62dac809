/*
 * Fades the fragment's info container as the app bar collapses. Each offset change is mapped to an
 * alpha value between fully visible and transparent.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import android.widget.LinearLayout
import com.zalvotor.android.individual.R
import com.google.android.material.appbar.AppBarLayout

class ContentAlphaOffsetListener(
    private val appBarLayout: AppBarLayout,
    private val fragment: ViewPrisonAppointmentFragment
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        var alpha = 1.toFloat()
        if (verticalOffset != 0) {
            // The offset is zero or negative while collapsing. With a scroll range of 200, an
            // offset of -50 gives 1 - 50/200 = 0.75, and full collapse gives 0.
            alpha =  1f - kotlin.math.abs( verticalOffset ) / this.appBarLayout.totalScrollRange.toFloat()
        }

        fragment.requireView().findViewById<LinearLayout>(R.id.infoContainer).alpha = alpha
    }
}
