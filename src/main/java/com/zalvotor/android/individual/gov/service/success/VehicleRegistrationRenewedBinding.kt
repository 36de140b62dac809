/*
 * Registers a provider for the renewed-registration view model inside a Kodein builder. The
 * provider pairs the transaction given at construction with an analytics logger, a cached timeline
 * list and a date formatter, all resolved from the container.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.VehicleRegistrationTransaction
import com.zalvotor.android.individual.gov.service.vehicle_registration.success.VehicleRegistrationRenewedViewModel
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider

// Binds the view model under its simple class name, created with the given transaction.
class VehicleRegistrationRenewedBinding(private val transaction: VehicleRegistrationTransaction) :
    (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) = builder.run {
        // The binding is tagged with the simple class name, so lookups must pass that same tag; an
        // untagged request does not match it.
        Bind(
            TT(object : TypeReference<VehicleRegistrationRenewedViewModel>() {}),
            VehicleRegistrationRenewedViewModel::class.java.simpleName,
            null
        ) with Provider(
            contextType,
            TT(object : TypeReference<VehicleRegistrationRenewedViewModel>() {})
        ) {
            // Runs on every retrieval, so each call gets a new view model sharing the one captured
            // transaction.
            VehicleRegistrationRenewedViewModel(
                transaction,
                dkodein.Instance(TT(object : TypeReference<AnalyticsLogger>() {}), null),
                dkodein.Instance(TT(object : TypeReference<LocalDataSource<List<TimelineEntry>>>() {}), null),
                dkodein.Instance(TT(object : TypeReference<DateFormatter>() {}), null)
            )
        }
    }
}
