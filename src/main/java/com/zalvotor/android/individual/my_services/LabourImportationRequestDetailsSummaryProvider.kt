/*
 * Supplies Kodein with the LabourImportationsDetailSummary carried in the fragment navigation args
 * and ignores the receiver.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestDetailsFragmentArgs
import org.kodein.di.bindings.NoArgBindingKodein

class LabourImportationRequestDetailsSummaryProvider(private val args: LabourImportationRequestDetailsFragmentArgs) :
    (NoArgBindingKodein<*>) -> LabourImportationsDetailSummary {
    /**
     * The args are read on each call, but since args is a val, the value always comes from the
     * args given at construction.
     */
    override operator fun invoke(receiver: NoArgBindingKodein<*>): LabourImportationsDetailSummary = args.labourImportationsDetailSummary
}
