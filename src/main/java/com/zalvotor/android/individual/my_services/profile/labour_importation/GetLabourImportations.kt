/*
 * Use case that takes no input and loads the list of labour importation summaries. run delegates
 * to IndividualRemote.getLabourImportations and returns the resulting Outcome, success or failure,
 * as it is.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetLabourImportations(
private val individualRemote: IndividualRemote
) : AsyncUseCase<Unit, List<LabourImportationsSummary>>() {
override suspend fun run(input: Unit): Outcome<List<LabourImportationsSummary>> {
return individualRemote.getLabourImportations()
}
}
