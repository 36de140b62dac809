/*
 * Loads the user in viewModelScope, stores it, refreshes hasAuthorizerLiveData, then shows the
 * stored personal authorizer, looked up by id without a permission check, or else the user's own
 * profile; failures reach liveData through errorHandler.
 */
package com.zalvotor.android.individual.my_services

import androidx.lifecycle.viewModelScope
import com.zenrenex.common.view.renderer.ViewState
import kotlinx.coroutines.launch

fun MyServicesViewModel.loadUser(fetchFromServer: Boolean) {
    viewModelScope.launch {
        getUserDetailed.execute(
            forceRefresh = fetchFromServer,
            onSuccess = { user ->
                userDetailed = user
                hasActivePersonalAuthorizers()

                val authorization = authorizationRepository.getPersonalAuthorizer()
                if (authorization != null) {
                    // If no authorizer has that id, nothing more is posted.
                    getAuthorizerById(authorization.authorizationId, fetchFromServer)
                } else {
                    liveData.postValue(
                        ViewState.success(
                            createProfileViewObject(user)
                        )
                    )
                }
            },
            onError = { liveData.postValue(errorHandler(it)) }
        )
    }
}
