/*
 * Carries the person id and server-fetch flag for sponsored-person lookups.
 */
package com.zalvotor.android.individual.sponsoree.profile.usecase

class GetPersonInput (
    val personId: String,
    val fetchFromServer: Boolean
)
