/*
 * Kodein calls this factory to build an EvdaraSmsReceiver without resolving anything from the
 * container.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.sms_retriever.EvdaraSmsReceiver
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/** Creates the [EvdaraSmsReceiver] instance. **/
object EvdaraSmsReceiverBinding : (
        NoArgSimpleBindingKodein<*>
) -> EvdaraSmsReceiver {

    override fun invoke(it: NoArgSimpleBindingKodein<*>): EvdaraSmsReceiver {
        // Each invocation constructs a new receiver.
        return EvdaraSmsReceiver()
    }

}
