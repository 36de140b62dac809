/*
 * Returns a Kodein type token for a StateRenderer over QabulRejectReason lists, keeping the
 * generics at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.QabulRejectReason
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun ProvideRejectReasonsRendererType() = object: TypeReference<StateRenderer<List<QabulRejectReason>>>() {}
