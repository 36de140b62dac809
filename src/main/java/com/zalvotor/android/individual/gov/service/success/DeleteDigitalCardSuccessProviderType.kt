/*
 * Kodein type token naming DeleteDigitalCardSuccessViewModel as the type a provider builds once it
 * is wrapped by TT.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.digital_cards.success.DeleteDigitalCardSuccessViewModel
import org.kodein.di.TypeReference

class DeleteDigitalCardSuccessProviderType : TypeReference<DeleteDigitalCardSuccessViewModel>()
