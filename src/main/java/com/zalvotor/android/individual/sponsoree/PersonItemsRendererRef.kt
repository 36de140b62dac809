/*
 * Captures StateRenderer<List<PersonItem>> in a TypeReference subclass, so Kodein can look up this
 * generic renderer type.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.TypeReference

class PersonItemsRendererRef :
        TypeReference<StateRenderer<List<PersonItem>>>()
