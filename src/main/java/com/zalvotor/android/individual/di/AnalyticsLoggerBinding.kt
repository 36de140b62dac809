/*
 * Creates an AnalyticsLogger from the application Context, which is resolved under the
 * "AppContext" tag.
 */
package com.zalvotor.android.individual.di

import android.content.Context
import com.zenrenex.common.analytics.AnalyticsLogger
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AnalyticsLoggerBinding : (NoArgSimpleBindingKodein<*>) -> AnalyticsLogger {

	override fun invoke(bindingContext: NoArgSimpleBindingKodein<*>): AnalyticsLogger {
		// Kodein matches tags exactly, so an untagged Context binding would not satisfy this
		// lookup.
		val context: Context = bindingContext.dkodein.Instance(TT(AnalyticsLoggerContextType()), "AppContext")

		return AnalyticsLogger(context)
	}
}
