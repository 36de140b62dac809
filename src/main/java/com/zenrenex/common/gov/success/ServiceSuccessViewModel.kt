/*
 * Builds the success screen's view object from one transaction and publishes it through LiveData.
 * Subclasses supply the title, message, extra text, items and analytics name for their transaction
 * type. initialize() calls those hooks, posts the result for watch() observers, then logs a
 * success end event.
 */
package com.zenrenex.common.gov.success

import androidx.lifecycle.MutableLiveData
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.model.Transaction

abstract class ServiceSuccessViewModel<T : Transaction>(private val transaction: T,
        val analyticsLogger: AnalyticsLogger
) : BaseViewModel() {

    private val viewObjectLiveData = MutableLiveData<ServiceSuccessViewObject>()

    open fun initialize() {
        val viewObject = ServiceSuccessViewObject(
                title = getTitle(transaction),
                message = getMessage(transaction),
                extra = getExtra(transaction),
                items = getItems(transaction),
                hasAction = hasAction())
        // postValue hands the value to the main thread, so observers receive it later, not during
        // this call.
        viewObjectLiveData.postValue(viewObject)
        val serviceName = analyticsServiceName()
        // An empty service name skips analytics logging.
        if(serviceName.isNotEmpty()) {
            // Log the event
            analyticsLogger.logEvent(ServiceEvent.END(serviceName, "success"), analyticsLogger.createTimeParam())
        }
    }

    fun watch(): MutableLiveData<ServiceSuccessViewObject> {
        return viewObjectLiveData
    }

    abstract fun getTitle(transaction: T): Resource

    abstract fun getMessage(transaction: T): Resource

    abstract fun getExtra(transaction: T): Resource

    abstract fun getItems(transaction: T): List<Item2>

    abstract fun analyticsServiceName(): String

    /**
     * Defaults to no action button.
     */
    open fun hasAction(): Boolean = false

}
