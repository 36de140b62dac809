/*
 * Holds the service name that this view model reports to analytics.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.success

const val EJAR_CONTRACT = "ejar_contract_service"
