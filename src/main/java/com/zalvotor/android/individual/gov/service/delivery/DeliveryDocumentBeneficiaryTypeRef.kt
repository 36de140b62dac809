/*
 * Kodein type token for BeneficiaryType, which GetDeliveryDocumentByIdProvider resolves as its
 * first constructor argument.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.BeneficiaryType
import org.kodein.di.TypeReference

class DeliveryDocumentBeneficiaryTypeRef : TypeReference<BeneficiaryType>()
