/*
 * Returns a Kodein type token for a StateRenderer of String values.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun BindStringRendererType() = object: TypeReference<StateRenderer<String>>() {}
