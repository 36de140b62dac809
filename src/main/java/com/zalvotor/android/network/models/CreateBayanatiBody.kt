/*
 * Body that sends the chosen sector id under citizenAuthorizationSectorId.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class CreateBayanatiBody(@SerializedName("citizenAuthorizationSectorId") val sectorId: String)
