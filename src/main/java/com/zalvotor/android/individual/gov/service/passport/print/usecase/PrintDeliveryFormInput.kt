/*
 * Holds the beneficiary type, dependant id and minor flag that choose GetPrintDeliveryForm's
 * request.
 */
package com.zalvotor.android.individual.gov.service.passport.print.usecase

import com.zalvotor.android.data.model.BeneficiaryType

class PrintDeliveryFormInput(
    val passportBeneficiaryType: BeneficiaryType,
    val dependantId: String,
    val isMinor: Boolean
)
