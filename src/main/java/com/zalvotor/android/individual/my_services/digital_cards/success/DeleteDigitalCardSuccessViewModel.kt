/*
 * Supplies the content of the delete success screen to the shared ServiceSuccessViewModel: no
 * detail items, a default extra, and a title and message built from string templates. Both the
 * title and the message take the card name from digitalCardType, which is fixed at construction.
 * The transaction argument passed to each override is not read.
 */
package com.zalvotor.android.individual.my_services.digital_cards.success

import com.zalvotor.android.data.model.DigitalCardType
import com.zalvotor.android.individual.R
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.model.Transaction

/**
 * This class is view model for displaying the delete digital ID or driving license success page
 */

class DeleteDigitalCardSuccessViewModel(
    emptyTransaction: Transaction,
    analyticsLogger: AnalyticsLogger,
    private val digitalCardType: DigitalCardType
) : ServiceSuccessViewModel<Transaction>(emptyTransaction, analyticsLogger) {

    override fun getItems(transaction: Transaction): List<Item2> {
        return emptyList()
    }

    override fun getExtra(transaction: Transaction): Resource.Default {
        return Resource.Default
    }

    override fun getMessage(transaction: Transaction): Resource.TextId {
        // NATIONAL_ID and IQAMA_ID map to the digital ID string, and every other type, including
        // any value added later, maps to the digital license string.
        val cardTitle = when (digitalCardType) {
            DigitalCardType.NATIONAL_ID,
            DigitalCardType.IQAMA_ID -> {
                Resource.TextId(R.string.digital_id)
            }
            else -> {
                Resource.TextId(R.string.digital_license)
            }
        }
        // The nested TextId is passed as a format argument, so the template is resolved with the
        // card name inserted; for IQAMA_ID, the message carries the digital ID text.
        return Resource.TextId(R.string.digital_card_deleted_message_template, cardTitle)
    }

    override fun getTitle(transaction: Transaction): Resource.TextId {
        val cardTitle = when (digitalCardType) {
            DigitalCardType.NATIONAL_ID,
            DigitalCardType.IQAMA_ID -> {
                Resource.TextId(R.string.digital_id)
            }
            else -> {
                Resource.TextId(R.string.digital_license)
            }
        }
        return Resource.TextId(R.string.digital_card_deleted_title_template, cardTitle)
    }

    override fun analyticsServiceName(): String = ""


}
