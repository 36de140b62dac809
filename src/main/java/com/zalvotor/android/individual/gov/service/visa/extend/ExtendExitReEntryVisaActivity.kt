package com.zalvotor.android.individual.gov.service.visa.extend

/**
 * Marks a VisaResources field that has no string; check for it before resolving.
 */
const val NO_RESOURCE = -1
