package com.zalvotor.android.individual.gov.service.passport.minor_request

import android.os.Bundle
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zenrenex.common.view.NavigationActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * Shows the passport request of the minor in [ViewMinorPassportRequestActivityArgs] and, when it
 * was rejected, its reasons. It only reads, so it opens on the request without a service
 * validation.
 */
class ViewMinorPassportRequestActivity : NavigationActivity() {

    private val args by lazy { ViewMinorPassportRequestActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.view_minor_passport_request_graph

    override fun getExtras(): Bundle? = intent?.extras

    override fun createModule(): Kodein.Module = Kodein.Module("ViewMinorPassportRequestModule") {
        bind<PersonDetails>() with provider { args.person }
    }
}
