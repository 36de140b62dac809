/*
 * Holds a person's profile display data: a name, an id resource resolved against a context, an
 * image and detail items.
 */
package com.zalvotor.android.individual.sponsoree.profile

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.model.Image

class PersonViewObject(
    val name: String,
    val id: Resource,
    val image: Image,
    val details: List<Item2>,
)
