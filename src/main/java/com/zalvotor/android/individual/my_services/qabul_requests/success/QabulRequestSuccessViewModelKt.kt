/*
 * Defines the service name that the success view model reports to analytics.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.success

const val QABUL_SERVICE = "qabul_service"
