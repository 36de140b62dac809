/*
 * Groups authorization items into two mutable lists, one for sent and one for received ones.
 */
package com.zalvotor.android.individual.my_services.authorization.landing.usecase

import com.zalvotor.android.individual.my_services.authorization.landing.Item

data class Authorizations(
    val sent: MutableList<Item>,
    val received: MutableList<Item>
)
