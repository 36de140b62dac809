/*
 * Builds a DateStyle from the AppPreferences resolved from Kodein, producing the type that both
 * DateConverterProvider and DateFormatterProvider request.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateStyle

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object DateStyleProvider : (NoArgSimpleBindingKodein<*>) -> DateStyle {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = DateStyle(
            kodein.dkodein.Instance(TT(object : TypeReference<AppPreferences>() {}))
    )
}
