package com.zalvotor.android.individual.user

/**
 * Chooses which stored authorizer GetAuthorizers marks as selected.
 */
enum class AuthorizersLocationSource() {
    MY_SERVICES,        // authorizer of current user
    PERSONS             // authorizer of current sponsoree
}
