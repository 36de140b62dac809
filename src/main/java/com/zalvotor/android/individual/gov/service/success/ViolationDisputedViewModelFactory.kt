/*
 * Assembles the dispute-success view model. The transaction comes from the fragment's navigation
 * arguments, and five collaborators are resolved untagged from the container each time the factory
 * runs. The argument read happens first, so any problem with the arguments surfaces before a
 * dependency lookup.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.data.model.DisputeViolationTransaction
import com.zalvotor.android.data.model.TrafficViolationsList
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.gov.service.dispute_violation.success.ViolationDisputedFragmentArgs
import com.zalvotor.android.individual.gov.service.dispute_violation.success.ViolationDisputedViewModel
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein
import kotlin.reflect.KProperty

// Builds the view model from the fragment's navigation arguments and the injected dependencies.
class ViolationDisputedViewModelFactory(
    private val argsLazy: NavArgsLazy<ViolationDisputedFragmentArgs>,
    private val property: KProperty<*>
) : (NoArgBindingKodein<Any>) -> ViolationDisputedViewModel {

    override fun invoke(bind: NoArgBindingKodein<Any>): ViolationDisputedViewModel {

        // Reading value resolves the lazy navigation arguments; the transaction object is passed
        // to the view model as is.
        val transaction: DisputeViolationTransaction = argsLazy.value.transaction
        val logger: AnalyticsLogger =
            bind.dkodein.Instance(TT(object : TypeReference<AnalyticsLogger>() {}), null)
        val preferences: AppPreferences =
            bind.dkodein.Instance(TT(object : TypeReference<AppPreferences>() {}), null)
        // The generic argument is kept in the type token, so this matches only a binding for
        // LocalDataSource of TrafficViolationsList.
        val sessionCache: LocalDataSource<TrafficViolationsList> =
            bind.dkodein.Instance(TT(object : TypeReference<LocalDataSource<TrafficViolationsList>>() {}), null)
        val dateFormatter: DateFormatter =
            bind.dkodein.Instance(TT(object : TypeReference<DateFormatter>() {}), null)
        val configurationRepository: ConfigurationRepository =
            bind.dkodein.Instance(TT(object : TypeReference<ConfigurationRepository>() {}), null)

        // Constructor order is transaction, logger, preferences, session cache, date formatter,
        // configuration; the call is positional, so reordering parameters requires changing this
        // list.
        return ViolationDisputedViewModel(
            transaction,
            logger,
            preferences,
            sessionCache,
            dateFormatter,
            configurationRepository
        )
    }
}
