/*
 * A command that opens the missing-documents report flow for a person. It passes both the person
 * and a MissingDocumentBeneficiary built from that person's type, id and national ID version
 * number, with the beneficiary type always set to dependant.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View

import androidx.navigation.Navigation

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.missing_documents.MissingDocumentsActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

class ReportMissingDocumentCommand(
    private val name: Resource,
    private val person: PersonDetails,
    private val language: String,
) : Command() {
    override fun name(): Resource = name

    override fun icon(): Int = R.drawable.ic_missing_documents

    override fun invoke(view: View) {
        // findNavController throws IllegalStateException when the view has no NavController above
        // it, so invoke must be called from a view inside a navigation host.
        val navController = Navigation.findNavController(view)

        navController.navigate(
            R.id.next_report_missing_documents,
            MissingDocumentsActivityArgs(
                person = person,
                missingDocumentBeneficiary = MissingDocumentBeneficiary(
                    userType = person.type,
                    beneficiaryType = BeneficiaryType.DEPENDANT,
                    documentHolderName = person.fullName?.getValue(language) ?: "-",
                    documentHolderId = person.id.value,
                    nationalIdVersionNumber = person.idVersionNumber
                )
            ).toBundle()
        )
    }
}
