/*
 * Keeps StateRenderer<Intent> with its type argument as a TypeReference for Kodein.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import android.content.Intent

import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

internal class IntentRendererBindingRef: TypeReference<StateRenderer<Intent>>()
