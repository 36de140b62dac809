/*
 * Captures StateRenderer<Intent> as a TypeReference, keeping Intent that erasure would drop.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import android.content.Intent

import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

internal class IntentRendererRef: TypeReference<StateRenderer<Intent>>()
