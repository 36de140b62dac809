/*
 * Supplies the content of the shared success screen after a driver authorization is cancelled, and
 * on creation invalidates cached data that the cancellation made stale. The title and message are
 * fixed string resources that ignore the transaction. The extra text is Resource.Default and the
 * item list is empty, so no detail table is shown. The transaction and analytics logger are passed
 * unchanged to ServiceSuccessViewModel.
 */
package com.zalvotor.android.individual.vehicles.authorization.details.success

import com.zalvotor.android.data.model.CancelDriverAuthorizationTransaction
import com.zalvotor.android.data.model.VehicleDriverAuthorizationSummary
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.individual.R
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.cache.LocalDataSource

/**
 * Vehicle authorization cancelled success page view model
 */
class VehicleAuthorizationCancelledViewModel(
    transaction: CancelDriverAuthorizationTransaction,
    analyticsLogger: AnalyticsLogger,
    vehicleAuthorizationsCache: LocalDataSource<List<VehicleDriverAuthorizationSummary>>,
    vehicleCache: LocalDataSource<VehicleInfo>
) :
    ServiceSuccessViewModel<CancelDriverAuthorizationTransaction>(transaction, analyticsLogger) {

    /**
     * init runs once per instance, so a view model reused by its provider after rotation does not
     * clear the caches again.
     */
    init {
        // invalidate vehicle authorizations cache and the vehicle's cache entry
        vehicleAuthorizationsCache.clear()
        // Removal is keyed by the transaction's vehicleId, so only that vehicle's entry is dropped
        // and other vehicles' cached info stays.
        vehicleCache.remove(transaction.vehicleId)
    }

    /**
     * Success title
     */
    override fun getTitle(transaction: CancelDriverAuthorizationTransaction): Resource.TextId =
        Resource.TextId(R.string.authorization_cancelled_success_title)

    /**
     * Success message
     */
    override fun getMessage(transaction: CancelDriverAuthorizationTransaction): Resource.TextId =
        Resource.TextId(R.string.driver_authorization_cancelled_success_subtitle)

    /**
     * Success extra message
     */
    override fun getExtra(transaction: CancelDriverAuthorizationTransaction): Resource.Default = Resource.Default

    /**
     * Success table items
     */
    override fun getItems(transaction: CancelDriverAuthorizationTransaction): List<Item2> = emptyList()

    /**
     * Analytics service name
     */
    override fun analyticsServiceName(): String = ""
}
