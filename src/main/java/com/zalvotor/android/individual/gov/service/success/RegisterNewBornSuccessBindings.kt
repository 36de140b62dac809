/*
 * Registers in a Kodein builder a provider binding for RegisterNewBornSuccessViewModel, keyed by
 * its type token and tagged with its simple class name. The class is itself a (Kodein.Builder) ->
 * Unit, so it can be passed wherever a builder block is expected. Each retrieval runs the provider
 * block, which combines the captured transaction and navigation arguments with a DateFormatter and
 * an AnalyticsLogger, both looked up untagged from the container.
 */
package com.zalvotor.android.individual.gov.service.success

import androidx.navigation.NavArgsLazy
import com.zalvotor.android.data.model.NewbornRegistrationTransaction
import com.zalvotor.android.individual.my_services.newborn_registration.success.RegisterNewBornSuccessFragmentArgs
import com.zalvotor.android.individual.my_services.newborn_registration.success.RegisterNewBornSuccessViewModel
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider
import kotlin.reflect.KProperty

class RegisterNewBornSuccessBindings(
    private val lazyArgs: NavArgsLazy<RegisterNewBornSuccessFragmentArgs>,
    private val property: KProperty<*>,
    private val transaction: NewbornRegistrationTransaction
) : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        // Lookups must pass the same simple-name tag string, and overrides = null leaves a
        // repeated type and tag pair to the builder's default override rule.
        builder.Bind(
            type = TT(
                RegisterNewBornSuccessBindType()
            ),
            tag = RegisterNewBornSuccessViewModel::class.java.simpleName,
            overrides = null
        ).with(
            Provider(
                builder.contextType,
                TT(RegisterNewBornSuccessProviderType())
            ) {
                // Lazy.getValue ignores thisRef and property, so passing null is accepted; the
                // args are parsed on first access and then reused by the lazy on later provider
                // calls.
                RegisterNewBornSuccessViewModel(
                    hasPendingChilds = lazyArgs.getValue(thisRef = null, property = property).hasPendingChilds,
                    dateFormatter = dkodein.Instance(TT(RegisterNewBornSuccessDateFormatterType()), null),
                    transaction = transaction,
                    analyticsLogger = dkodein.Instance(TT(RegisterNewBornSuccessLoggerType()), null)
                )
            }
        )
    }
}
