/*
 * Kodein type token for PrintDeliveryViewModel, the provider-named variant for the print delivery
 * form.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.print.PrintDeliveryViewModel
import org.kodein.di.TypeReference

class PrintDeliveryFormViewModelProviderType : TypeReference<PrintDeliveryViewModel>()
