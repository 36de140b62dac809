/*
 * Creates an IndividualErrorHandler from the untagged AppPreferences and LogoutManager bindings.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.error.IndividualErrorHandler
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.data.AppPreferences
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ErrorHandlerBinding : (NoArgSimpleBindingKodein<*>) -> IndividualErrorHandler {

	override fun invoke(bindingContext: NoArgSimpleBindingKodein<*>): IndividualErrorHandler {
		// Each anonymous TypeReference subclass captures its generic type at this call site. It
		// does the same job as the named token classes used by the other bindings. Kodein keys on
		// the type argument, not on the subclass.
		val preferences: AppPreferences = bindingContext.dkodein.Instance(TT(object : TypeReference<AppPreferences>() {}), null)
		val logoutManager: LogoutManager = bindingContext.dkodein.Instance(TT(object : TypeReference<LogoutManager>() {}), null)

		return IndividualErrorHandler(preferences, logoutManager)
	}
}
