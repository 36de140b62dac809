/*
 * Kodein type token that keeps the full DeleteDigitalCardSuccessViewModel type for use as a
 * binding key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.digital_cards.success.DeleteDigitalCardSuccessViewModel
import org.kodein.di.TypeReference

class DeleteDigitalCardSuccessBindType : TypeReference<DeleteDigitalCardSuccessViewModel>()
