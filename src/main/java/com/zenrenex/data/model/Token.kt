/*
 * Pairs an access string with a refresh string in one immutable value.
 */
package com.zenrenex.data.model

data class Token(
        val access: String,
        val refresh: String
)
