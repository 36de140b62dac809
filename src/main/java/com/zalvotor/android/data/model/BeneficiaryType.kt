package com.zalvotor.android.data.model

/**
 * Whom a service is done for. The first three constants keep their order: some endpoints are
 * chosen by declaration position (user, sponsoree, dependant).
 */
enum class BeneficiaryType {
    PERSONAL,
    SPONSOREE,
    DEPENDANT,
    PERSONAL_AUTHORIZED,
    SPONSOREE_AUTHORIZED
}
