/*
 * Use case that loads the details of one labour importation request. run passes the input string
 * straight to IndividualRemote.getLabourImportationsDetails and returns its Outcome unchanged.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.LabourImportationsDetailsInfo
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class GetLabourImportaitonDetails(
    private val individualRemote: IndividualRemote

) : AsyncUseCase<String, LabourImportationsDetailsInfo>() {
    override suspend  fun run(input: String): Outcome<LabourImportationsDetailsInfo>  = individualRemote.getLabourImportationsDetails(input)
}
