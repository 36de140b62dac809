package com.zalvotor.android.individual.gov.service.travel_permits.view

import android.os.Bundle
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.travel_permits.view.usecase.CancelPermit
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Shows the travel permit of the dependent given in [TravelPermitDetailsActivityArgs] and cancels
 * it on request. It only views a permit, so it does not start at the service validation.
 */
class TravelPermitDetailsActivity : StepActivity() {

    private val args by lazy { TravelPermitDetailsActivityArgs.fromBundle(intent.extras!!) }

    override fun getGraphResource(): Int = R.navigation.travel_permit_details_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("TravelPermitDetailsModule") {
        // The dependent whose permit is shown; the permit itself comes with the person.
        bind<PersonDetails>() with provider { args.person }
        // Cancels the permit of the dependent whose id it is given.
        bind<AsyncUseCase<String, Unit>>() with refreshTokenProvider { CancelPermit(instance()) }
    }

    override fun providesSteps(): List<Int> = listOf(
        R.string.cancel_travel_permit
    )

    override fun getExtras(): Bundle? = intent?.extras

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_permit_cancelled
    )
}
