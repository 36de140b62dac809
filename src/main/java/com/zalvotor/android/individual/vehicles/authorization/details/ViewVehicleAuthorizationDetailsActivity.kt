package com.zalvotor.android.individual.vehicles.authorization.details

import android.os.Bundle
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.vehicles.authorization.details.view.AuthorizationSource
import com.zenrenex.common.view.ServiceAnalyticsActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * This value equals the bundle key used for the authorization id in the navigation args.
 */
const val TAG_VEHICLE_AUTH_ID = "vehicleAuthorizationId"
const val TAG_VEHICLE_ID = "vehicleId"

/**
 * Shows a driver authorization, sent for one of the user's vehicles or received as the driver,
 * and lets the user cancel it (one-time code, then the success screen).
 */
class ViewVehicleAuthorizationDetailsActivity : ServiceAnalyticsActivity() {

    private val args by lazy {
        ViewVehicleAuthorizationDetailsActivityArgs.fromBundle(intent?.extras ?: Bundle())
    }

    override fun getGraphResource(): Int = R.navigation.view_vehicle_authorization_graph

    override fun getExtras(): Bundle? = intent?.extras

    override fun createModule(): Kodein.Module = Kodein.Module("ViewVehicleAuthorizationDetailsModule") {
        bind<String>(tag = TAG_VEHICLE_AUTH_ID) with provider { args.vehicleAuthorizationId }
        bind<String>(tag = TAG_VEHICLE_ID) with provider { args.vehicleId }
        // A received authorization comes without the vehicle id: the user is its driver, not the
        // vehicle's owner.
        bind<AuthorizationSource>() with provider {
            if (args.vehicleId.isBlank()) AuthorizationSource.RECEIVED else AuthorizationSource.SENT
        }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL)
        }
    }

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_view_vehicle_authorization_details,
        R.id.fragment_vehicle_authorization_cancelled
    )
}
