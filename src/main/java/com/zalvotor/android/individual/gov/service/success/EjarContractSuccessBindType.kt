/*
 * Kodein type token that keeps the full EjarContractSuccessViewModel type for use as a binding
 * key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.rental_contracts.success.EjarContractSuccessViewModel
import org.kodein.di.TypeReference

class EjarContractSuccessBindType : TypeReference<EjarContractSuccessViewModel>()
