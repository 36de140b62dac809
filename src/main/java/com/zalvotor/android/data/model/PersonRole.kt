package com.zalvotor.android.data.model

/**
 * How a person relates to the user; mapped to a BeneficiaryType by the network layer.
 */
enum class PersonRole {
    DEPENDENT,
    SPONSOREE,
    SPONSOREE_AUTHORIZED
}
