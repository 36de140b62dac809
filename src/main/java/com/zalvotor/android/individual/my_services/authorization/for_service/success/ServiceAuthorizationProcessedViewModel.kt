/*
 * Supplies the processed-authorization success screen with a title and message fixed at
 * construction and with no list items. Constructing it clears the user, authorizer, authorization
 * and dashboard caches, so data cached before the authorization is dropped. The transaction and
 * analytics logger pass straight to ServiceSuccessViewModel.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.success

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.ProcessAuthorizationTransaction
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.cache.LocalDataSource

class ServiceAuthorizationProcessedViewModel(
    transaction: ProcessAuthorizationTransaction,
    private val title: String,
    private val message: String,
    analyticsLogger: AnalyticsLogger,
    private val userCache: LocalDataSource<UserDetailed>,
    private val authorizersCache: LocalDataSource<List<AuthorizerItem>>,
    private val authorizationRepository: AuthorizationRepository,
    private val dashboardCache: LocalDataSource<List<TimelineEntry>>
) : ServiceSuccessViewModel<ProcessAuthorizationTransaction>(transaction, analyticsLogger) {

    /**
     * The clearing runs once per instance, at construction and before any of the getters below can
     * be called.
     */
    init {
        clearCaches()
    }

    private fun clearCaches() {
        userCache.clear()
        authorizersCache.clear()
        authorizationRepository.clear()
        dashboardCache.clear()
    }

    /**
     * The transaction argument is ignored; the title and message come from the constructor, so
     * every call returns the same text.
     */
    override fun getTitle(transaction: ProcessAuthorizationTransaction) = Resource.TextString(this.title)

    override fun getMessage(transaction: ProcessAuthorizationTransaction) =
        Resource.TextString(this.message)

    /**
     * The screen gets no detail rows, only an empty list and the default extra resource.
     */
    override fun getItems(transaction: ProcessAuthorizationTransaction): List<Item2> = emptyList()

    override fun getExtra(transaction: ProcessAuthorizationTransaction) = Resource.Default

    override fun analyticsServiceName(): String = ""
}
