/*
 * Keeps StateRenderer<PersonViewObject> with its type argument at runtime so Kodein can bind and
 * resolve that renderer by type.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.individual.sponsoree.profile.PersonViewObject
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.TypeReference

class PersonStateRendererProviderType : TypeReference<StateRenderer<PersonViewObject>>() {}
