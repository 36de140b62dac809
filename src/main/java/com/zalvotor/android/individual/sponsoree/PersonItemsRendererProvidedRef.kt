/*
 * Captures StateRenderer<List<PersonItem>> as a TypeReference subclass; its captured type matches
 * PersonItemsRendererRef.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PersonItemsRendererProvidedRef :
        TypeReference<StateRenderer<List<PersonItem>>>()
