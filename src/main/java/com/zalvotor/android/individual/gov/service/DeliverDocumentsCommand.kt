/*
 * Defines a command that shows the visa service icon under the given name. When invoked, it
 * navigates along next_document_delivery and passes the beneficiary type, person id and delivery
 * document id as DocumentDeliveryActivityArgs.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.navigation.Navigation
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.delivery.DocumentDeliveryActivityArgs
import com.zenrenex.common.Command
import com.zenrenex.common.view.adapter2.Resource

/**
 * Because name comes first with a default, callers who omit it must pass the remaining arguments
 * by name.
 */
class DeliverDocumentsCommand(
    private val name: Resource = Resource.Default,

    private val personId: String,
    private val deliveryDocumentId: String,
    private val beneficiaryType: BeneficiaryType
) : Command() {
    override fun icon(): Int {
        return R.drawable.ic_service_visa
    }

    override fun name(): Resource {
        return name
    }

    override fun invoke(view: View) {
        Navigation.findNavController(view).navigate(
            R.id.next_document_delivery,
            DocumentDeliveryActivityArgs(beneficiaryType, personId = personId, deliveryDocumentId = deliveryDocumentId).toBundle()
        )
    }
}
