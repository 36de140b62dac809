/*
 * Registers a provider binding for PassportUpdatedViewModel in a Kodein builder. The captured
 * transaction is passed as the third constructor argument, and the other seven arguments are
 * resolved from the container by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.individual.gov.service.passport.update.success.PassportUpdatedViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class PassportUpdatedBinding(
    private val transaction: PassportTransaction,
) : (Kodein.Builder) -> Unit {
    override fun invoke(kodeinModule: Kodein.Builder) {
        // The binding is tagged with the view model's simple class name, so a lookup must use that
        // same tag, and an untagged request does not match it. The null argument leaves the
        // override decision to the builder's default.
        kodeinModule.bind<PassportUpdatedViewModel>(PassportUpdatedViewModel::class.java.simpleName, null) with
            // A provider builds a new view model on each retrieval and resolves the seven
            // dependencies again each time, while every instance gets the same transaction object.
            kodeinModule.provider {
                PassportUpdatedViewModel(
                    instance(),
                    instance(),
                    transaction,
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                )
            }
    }
}
