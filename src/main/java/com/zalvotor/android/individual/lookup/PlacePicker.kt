/*
 * Receives the id, name and code of the place chosen in PlaceFragment.
 */
package com.zalvotor.android.individual.lookup

interface PlacePicker {

    fun onPlaceSelected(id: String, name: String, code: String)

}
