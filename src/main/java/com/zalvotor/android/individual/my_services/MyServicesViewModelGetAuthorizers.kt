/*
 * Loads the account switch list as a coroutine in viewModelScope without forcing a server fetch.
 * One result updates hasAuthorizerLiveData and fills authorizersLiveDate: the user's own entry
 * followed by every authorizer that may perform personal services, empty when there is no such
 * authorizer or the use case reports empty, or the state errorHandler makes from a failure.
 */
package com.zalvotor.android.individual.my_services

import androidx.lifecycle.viewModelScope
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.individual.toAuthorizerItem
import com.zenrenex.common.view.renderer.ViewState
import kotlinx.coroutines.launch

fun MyServicesViewModel.getAuthorizers() = viewModelScope.launch {
    getUserAuthorizers.execute(
        forceRefresh = false,
        onSuccess = { list ->
            hasAuthorizerLiveData.postValue(list.any { it.canPerformPersonalServices() })

            val filteredList = list.filter { it.canPerformPersonalServices() }
            if (filteredList.isNotEmpty()) {
                // Example: four authorizers with one able to act give two entries, with the user's
                // own first.
                val activeList = mutableListOf(
                    userDetailed.toAuthorizerItem(
                        !authorizationRepository.isOnBehalfOfAuthorizer(
                            BeneficiaryType.PERSONAL_AUTHORIZED
                        )
                    )
                )
                activeList.addAll(filteredList)
                authorizersLiveDate.postValue(
                    ViewState.success(activeList)
                )
            } else {
                authorizersLiveDate.postValue(
                    ViewState.empty()
                )
            }
        },
        onEmpty = { authorizersLiveDate.postValue(ViewState.empty()) },
        onError = { authorizersLiveDate.postValue(errorHandler(it)) }
    )
}
