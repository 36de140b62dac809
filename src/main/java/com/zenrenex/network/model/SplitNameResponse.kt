package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

data class SplitNameResponse(
    @SerializedName("firstName")
    val firstName: LocalizedValueResponse?,
    @SerializedName("fatherName")
    val fatherName: LocalizedValueResponse?,
    @SerializedName("grandFatherName")
    val grandFatherName: LocalizedValueResponse?,
    @SerializedName("familyName")
    val familyName: LocalizedValueResponse?
)
