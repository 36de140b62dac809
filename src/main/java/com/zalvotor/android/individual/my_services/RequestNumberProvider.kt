/*
 * Kodein provider that parses the captured Bundle into ChooseQabulRejectReasonFragmentArgs and
 * returns its requestNumber, leaving the binding context unused.
 */
package com.zalvotor.android.individual.my_services

import android.os.Bundle
import com.zalvotor.android.individual.my_services.qabul_requests.reject.ChooseQabulRejectReasonFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class RequestNumberProvider(private val bundle: Bundle): (NoArgBindingKodein<*>) -> String {
    /**
     * Parsing happens on each call, so the bundle's contents at that moment decide the result.
     */
    override fun invoke(nabk: NoArgBindingKodein<*>): String = ChooseQabulRejectReasonFragmentArgs.fromBundle(
        bundle
    ).requestNumber
}
