package com.zalvotor.android.individual.gov.appointment.create.branch

/**
 * Distinct values so the two tags can be told apart.
 */
const val TAG_GET_CITIES = "TAG_GET_CITIES"
const val TAG_GET_BRANCHES = "TAG_GET_BRANCHES"
