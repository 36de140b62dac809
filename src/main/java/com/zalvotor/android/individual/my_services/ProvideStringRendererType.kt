/*
 * Returns a Kodein type token for a StateRenderer that renders String state.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun ProvideStringRendererType() = object: TypeReference<StateRenderer<String>>() {}
