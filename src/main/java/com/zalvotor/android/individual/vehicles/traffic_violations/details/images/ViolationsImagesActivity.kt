package com.zalvotor.android.individual.vehicles.traffic_violations.details.images

import android.os.Bundle
import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.view.NavigationActivity
import org.kodein.di.Kodein

/**
 * Shows the pictures of one traffic violation; the violation id comes in the extras and reaches
 * the images screen as its arguments.
 */
class ViolationsImagesActivity : NavigationActivity() {

    override fun createModule(): Kodein.Module = EMPTY_KODEIN

    override fun getGraphResource(): Int = R.navigation.violation_images_graph

    override fun getExtras(): Bundle? = intent?.extras
}
