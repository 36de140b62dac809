/*
 * Supplies Kodein with the requestId string from LabourImportationRequestFragmentArgs. The
 * receiver is unused, so no other binding is looked up.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class RequestIdProvider(private val args: LabourImportationRequestFragmentArgs) : (NoArgBindingKodein<*>) -> String {
    override operator fun invoke(receiver: NoArgBindingKodein<*>): String = args.requestId
}
