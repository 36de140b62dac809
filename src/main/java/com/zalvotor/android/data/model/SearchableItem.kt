/*
 * Holds an id and name; isChecked is its only mutable field.
 */
package com.zalvotor.android.data.model

data class SearchableItem(val id: String, val name: String, var isChecked: Boolean = false, val code: String = "")
