/*
 * Body that sends one boolean under JSON key isAccepted.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class AuthorizationBody(@SerializedName("isAccepted") val isAccepted: Boolean)
