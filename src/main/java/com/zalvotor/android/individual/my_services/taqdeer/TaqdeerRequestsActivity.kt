package com.zalvotor.android.individual.my_services.taqdeer

/**
 * Code matching on these exact strings breaks if a value is renamed.
 */
const val LOOKUP_REGION = "lookup_region"
const val LOOKUP_SERVICE = "lookup_service"
const val TAQDEER = "taqdeer_requests"
