/*
 * Returns a Kodein type token for ChooseQabulRejectReasonViewModel, built as an anonymous
 * TypeReference subclass.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.qabul_requests.reject.ChooseQabulRejectReasonViewModel
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun ProvideViewModelType() = object: TypeReference<ChooseQabulRejectReasonViewModel>() {}
