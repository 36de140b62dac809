/*
 * Creates the LogoutManager from an untagged AsyncUseCase<Unit, Unit>, the "AppContext" Context
 * and the LoginActivity class.
 */
package com.zalvotor.android.individual.di

import android.content.Context
import com.zalvotor.android.individual.login.LoginActivity
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object LogoutManagerBinding : (NoArgSimpleBindingKodein<*>) -> LogoutManager {

	override fun invoke(bindingContext: NoArgSimpleBindingKodein<*>): LogoutManager {
		// The full AsyncUseCase<Unit, Unit> type is the key. A use case bound with other type
		// arguments does not match.
		val asyncUseCase: AsyncUseCase<Unit, Unit> = bindingContext.dkodein.Instance(TT(LogoutManagerAsyncUseCaseType()), null)
		val context: Context = bindingContext.dkodein.Instance(TT(LogoutManagerContextType()), "AppContext")

		return LogoutManager(
			asyncUseCase,
			context,
			LoginActivity::class.java
		)
	}
}
