/*
 * Pairs a lookup code with its localized name; id may be omitted when constructing.
 */
package com.zalvotor.android.data.model

import com.zenrenex.data.model.LocalizedValue

data class Lookup(
    val id: String = "",
    val code: String,
    val name: LocalizedValue
)
