/*
 * Immutable bundle of the texts, list items and action flag that the success fragment renders.
 */
package com.zenrenex.common.gov.success

import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource

class ServiceSuccessViewObject constructor(
        val title: Resource,
        val message: Resource,
        val extra: Resource,
        val items: List<Item2>,
        val hasAction: Boolean)
