/*
 * Ends a session. The refresh token and anonymous flag are read first, then all local state is
 * wiped, and then the matching remote logout call is made.
 */
package com.zalvotor.android.individual.common.usecase

import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.login.SessionStore
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.model.Outcome

class Logout(
    private val accountRemote: AccountRemote,
    private val sessionStore: SessionStore,
    private val compositeLocalDataSource: CompositeLocalDataSource,
    private val authorizationRepository: AuthorizationRepository
) : AsyncUseCase<Unit, Unit>() {

    override suspend fun run(input: Unit): Outcome<Unit> {
        // These must be captured before cleanUp, because cleanUp clears the session store that
        // holds them.
        val refreshToken = sessionStore.refreshToken
        val isAnonymous = sessionStore.isAnonymous()
        authorizationRepository.clear()
        cleanUp()
        val logoutOutcome = if (isAnonymous) {
            accountRemote.anonymousLogout(refreshToken)
        } else {
            accountRemote.logout(refreshToken)
        }
        // Local data is already gone whatever this outcome is. A failed remote logout still leaves
        // the device logged out.
        return logoutOutcome
    }

    fun cleanUp() {
        sessionStore.clear()
        compositeLocalDataSource.clear()
        EvdaraApplication.resetKodein()
    }
}
