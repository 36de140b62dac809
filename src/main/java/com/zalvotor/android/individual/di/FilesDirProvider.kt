/*
 * Supplies the app's private files directory, taken from the Context bound under the "AppContext"
 * tag; an untagged Context binding would not match.
 */
package com.zalvotor.android.individual.di

import android.content.Context

import java.io.File

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object FilesDirProvider : (NoArgSimpleBindingKodein<*>) -> File {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) =
            kodein.dkodein.Instance(TT(object : TypeReference<Context>() {}), tag = "AppContext").filesDir
}
