/*
 * Creates a DateConverter around the DateStyle resolved from Kodein each time this provider runs,
 * the same dependency DateFormatterProvider requests.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateStyle

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object DateConverterProvider : (NoArgSimpleBindingKodein<*>) -> DateConverter {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = DateConverter(
            kodein.dkodein.Instance(TT(object : TypeReference<DateStyle>() {}))
    )
}
