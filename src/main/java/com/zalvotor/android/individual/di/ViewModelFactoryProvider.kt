/*
 * Creates the ViewModelFactory, handing it the direct Kodein container taken from the binding
 * context.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.ViewModelFactory

import org.kodein.di.bindings.NoArgBindingKodein

internal object ViewModelFactoryProvider : (NoArgBindingKodein<*>) -> ViewModelFactory {
    override fun invoke(kodein: NoArgBindingKodein<*>) = ViewModelFactory(kodein.dkodein)
}
