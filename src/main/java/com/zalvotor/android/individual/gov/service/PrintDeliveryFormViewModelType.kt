/*
 * Kodein type token for the PrintDeliveryViewModel behind the print delivery form.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.gov.service.passport.print.PrintDeliveryViewModel
import org.kodein.di.TypeReference

class PrintDeliveryFormViewModelType : TypeReference<PrintDeliveryViewModel>()
