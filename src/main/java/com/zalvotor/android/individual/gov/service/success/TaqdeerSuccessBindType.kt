/*
 * Kodein type token that keeps the full TaqdeerSuccessViewModel type as a binding key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.taqdeer.success.TaqdeerSuccessViewModel
import org.kodein.di.TypeReference

class TaqdeerSuccessBindType : TypeReference<TaqdeerSuccessViewModel>()
