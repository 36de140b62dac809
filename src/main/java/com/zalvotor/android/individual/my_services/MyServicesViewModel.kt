package com.zalvotor.android.individual.my_services

const val YOUR_SERVICE_ITEM = 1
const val OTHER_SERVICE_ITEM = 2

const val MY_DETAILS_ITEM = 3

/**
 * These item type values must stay distinct so each kind can be told apart.
 */
const val HEADER_ITEM = 0
