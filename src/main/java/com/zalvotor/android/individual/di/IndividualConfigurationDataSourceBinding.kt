/*
 * Creates an IndividualConfigurationDataSource over a SharedPreferences instance taken from
 * Kodein.
 */
package com.zalvotor.android.individual.di

import android.content.SharedPreferences
import com.zalvotor.android.data.cache.IndividualConfigurationDataSource
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object IndividualConfigurationDataSourceBinding : (NoArgSimpleBindingKodein<*>) -> IndividualConfigurationDataSource {

	override fun invoke(bindingContext: NoArgSimpleBindingKodein<*>): IndividualConfigurationDataSource {
		// The SharedPreferences bound without a tag is the instance handed to the data source. A
		// tagged binding would not be found by this lookup.
		val sharedPreferences: SharedPreferences = bindingContext.dkodein.Instance(TT(IndividualConfigurationDataSourceSharedPreferencesType()), null)

		return IndividualConfigurationDataSource(sharedPreferences)
	}
}
