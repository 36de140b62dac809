/*
 * Subclasses TypeReference to capture StateRenderer of PersonViewObject as a Kodein type token,
 * keeping the generic argument at runtime.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.individual.sponsoree.profile.PersonViewObject
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class StateRendererPersonReference : TypeReference<StateRenderer<PersonViewObject>>()
