package com.zalvotor.android.individual.my_services.missing_documents

/**
 * Top-level constant, reachable from other files without a class qualifier.
 */
const val MISSING_DOCUMENTS = "missing_documents"
