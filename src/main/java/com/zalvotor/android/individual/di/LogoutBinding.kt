/*
 * Assembles the Logout use case from four untagged Kodein bindings: the account remote, the
 * session store, the composite local data source and the authorization repository. Each dependency
 * is resolved through its own type token. All four are then passed positionally to the Logout
 * constructor.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.individual.common.usecase.CompositeLocalDataSource
import com.zalvotor.android.individual.common.usecase.Logout
import com.zalvotor.android.individual.login.SessionStore
import com.zenrenex.data.AccountRemote
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object LogoutBinding : (NoArgSimpleBindingKodein<*>) -> Logout {

	override fun invoke(bindingContext: NoArgSimpleBindingKodein<*>): Logout {
		// Every lookup throws at resolution time if its untagged binding is missing. In that case
		// no Logout is built.
		val accountRemote: AccountRemote = bindingContext.dkodein.Instance(TT(LogoutAccountRemoteType()), null)
		val sessionStore: SessionStore = bindingContext.dkodein.Instance(TT(LogoutSessionStoreType()), null)
		val compositeLocalDataSource: CompositeLocalDataSource = bindingContext.dkodein.Instance(TT(LogoutCompositeLocalDataSourceType()), null)
		val authorizationRepository: AuthorizationRepository = bindingContext.dkodein.Instance(TT(LogoutAuthorizationRepositoryType()), null)

		return Logout(
			accountRemote,
			sessionStore,
			compositeLocalDataSource,
			authorizationRepository
		)
	}
}
