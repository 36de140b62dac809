/*
 * Captures StateRenderer<FurijatBill> as a Kodein type reference for bill-number renderer lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.FurijatBill
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class ValidateBillNumberRendererType :
    TypeReference<StateRenderer<FurijatBill>>()
