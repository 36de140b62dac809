/*
 * Type token for QabulRequestsListViewModel; it captures the same type as its provider-named
 * sibling.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.list.QabulRequestsListViewModel
import org.kodein.di.TypeReference

internal class QabulRequestsListViewModelType : TypeReference<QabulRequestsListViewModel>()
