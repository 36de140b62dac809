/*
 * Kodein provider that parses the captured Bundle into ChooseQabulRejectReasonFragmentArgs and
 * returns its requestId, without using the binding context.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import com.zalvotor.android.individual.my_services.qabul_requests.reject.ChooseQabulRejectReasonFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class RequestIdProvider(private val bundle: Bundle): (NoArgBindingKodein<*>) -> String {
    /**
     * The bundle is parsed again on each invocation, not once at construction.
     */
    override fun invoke(nabk: NoArgBindingKodein<*>): String = ChooseQabulRejectReasonFragmentArgs.fromBundle(
        bundle
    ).requestId
}
