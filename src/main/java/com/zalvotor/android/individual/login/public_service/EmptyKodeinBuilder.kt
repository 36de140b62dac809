/*
 * Supplies a Kodein module init function that adds no bindings.
 */
package com.zalvotor.android.individual.login.public_service

import org.kodein.di.Kodein

class EmptyKodeinBuilder : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) { /* no-op */
    }

    companion object {
        val instance = EmptyKodeinBuilder()
    }
}
