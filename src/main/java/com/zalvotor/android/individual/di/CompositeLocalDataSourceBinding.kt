/*
 * Supplies a CompositeLocalDataSource to Kodein. It hands construction to
 * getCompositeLocalDataSource and passes the binding context through unchanged.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.common.usecase.CompositeLocalDataSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object CompositeLocalDataSourceBinding : (NoArgSimpleBindingKodein<*>) -> CompositeLocalDataSource {

	override fun invoke(bindingContext: NoArgSimpleBindingKodein<*>): CompositeLocalDataSource {
		return getCompositeLocalDataSource(bindingContext)
	}
}
