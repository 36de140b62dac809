/*
 * Holds what the profile screen renders: name, id text resource, image and detail rows.
 */
package com.zalvotor.android.individual.settings.account

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.data.model.Image

class ProfileDetailsViewObject(
    val name: String,
    val id: Resource,
    val image: Image,
    val items: List<Item2>
)
