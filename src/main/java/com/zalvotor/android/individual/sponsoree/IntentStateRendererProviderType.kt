/*
 * Keeps StateRenderer<Intent> with its type argument at runtime so Kodein can bind it apart from
 * other renderers.
 */
package com.zalvotor.android.individual.sponsoree

import android.content.Intent
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

class IntentStateRendererProviderType : TypeReference<StateRenderer<Intent>>() {}
