/*
 * Creates a DateFormatter from the DateStyle resolved from Kodein each time this provider runs,
 * sharing that dependency with DateConverterProvider.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.DateStyle

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object DateFormatterProvider : (NoArgSimpleBindingKodein<*>) -> DateFormatter {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = DateFormatter(
            kodein.dkodein.Instance(TT(object : TypeReference<DateStyle>() {}))
    )
}
