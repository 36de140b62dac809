/*
 * Type token for QabulRequestsListViewModel; it captures the same type as
 * QabulRequestsListViewModelType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.list.QabulRequestsListViewModel
import org.kodein.di.TypeReference

internal class QabulRequestsListViewModelProviderType : TypeReference<QabulRequestsListViewModel>()
