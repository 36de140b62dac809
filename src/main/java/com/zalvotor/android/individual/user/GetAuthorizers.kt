/*
 * Loads the user's authorized users and marks which one is currently selected. The selection comes
 * from the authorization repository, using either the personal or the sponsorees authorizer
 * depending on the constructor's location source.
 */
package com.zalvotor.android.individual.user

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.data.repository.UserRepository
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.map

class GetAuthorizers(
    private val authorizersLocationSource: AuthorizersLocationSource,
    private val userRepository: UserRepository,
    private val authorizationRepository: AuthorizationRepository
    ): AsyncUseCase<Boolean, List<AuthorizerItem>>() {

    override suspend fun run(input: Boolean): Outcome<List<AuthorizerItem>> =

            userRepository.getAuthorizedUsers(input).map { authorizers ->
                authorizers.map { item ->

                    // get selected authorizer from corresponding location (my services or per person)
                    val selectedAuthorizerId = when(authorizersLocationSource) {
                        AuthorizersLocationSource.MY_SERVICES -> authorizationRepository.personalAuthorizer?.userId?.value ?: ""
                        AuthorizersLocationSource.PERSONS -> authorizationRepository.sponsoreesAuthorizer?.userId?.value ?: ""
                    }

                    // Copies each item instead of mutating it, so the original items keep their
                    // flags.
                    item.copy(
                        // mark the selected authorizer in authorizers list
                        isSelected = item.userId.value == selectedAuthorizerId
                    )
                }
            }
}
