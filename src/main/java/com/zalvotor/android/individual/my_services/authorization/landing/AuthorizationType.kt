/*
 * Two authorization directions, sent and received, with no attached data.
 */
package com.zalvotor.android.individual.my_services.authorization.landing

enum class AuthorizationType {SENT, RECEIVED}
