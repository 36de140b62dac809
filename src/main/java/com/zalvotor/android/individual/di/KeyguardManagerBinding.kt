/*
 * Provides the system KeyguardManager. It resolves the "AppContext" Context and asks that context
 * for the keyguard service.
 */
package com.zalvotor.android.individual.di

import android.app.KeyguardManager
import android.content.Context
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object KeyguardManagerBinding : (NoArgSimpleBindingKodein<*>) -> KeyguardManager {

	override fun invoke(bindingContext: NoArgSimpleBindingKodein<*>): KeyguardManager {
		val context: Context = bindingContext.dkodein.Instance(TT(KeyguardManagerContextType()), "AppContext")

		// getSystemService returns an untyped object. A null result makes this non-null cast
		// throw.
		return context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
	}
}
