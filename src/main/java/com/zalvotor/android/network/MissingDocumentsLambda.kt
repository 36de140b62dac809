/*
 * Returns a suspend lambda on the individual service that awaits the missing-documents summary for
 * the given user id.
 */
package com.zalvotor.android.network

import com.zalvotor.android.network.models.MissingDocumentSummaryResponse
import com.zalvotor.android.network.service.EvdaraIndividualService
import retrofit2.Response

fun missingDocumentsLambda(): suspend EvdaraIndividualService.(userId: String) -> Response<MissingDocumentSummaryResponse> =
    { userId -> getMissingDocuments(userId).await() }
