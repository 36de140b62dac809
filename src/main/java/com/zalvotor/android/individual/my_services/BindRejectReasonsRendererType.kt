/*
 * Builds a Kodein type token for a StateRenderer of QabulRejectReason lists, keeping the generic
 * arguments at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.QabulRejectReason
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun BindRejectReasonsRendererType() = object: TypeReference<StateRenderer<List<QabulRejectReason>>>() {}
