/*
 * Supplies an empty outcome for a missing-document list without making any network call.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zenrenex.data.model.Outcome

suspend fun emptyOutcome(): Outcome<List<MissingDocumentSummary>> = Outcome.empty()
