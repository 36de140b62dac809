/*
 * Type key for the ErrorHandler that DeliveryRequestsViewModelProvider passes to the view model.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.error.ErrorHandler
import org.kodein.di.TypeReference

class DeliveryRequestsViewModelErrorHandlerTypeRef : TypeReference<ErrorHandler>()
