/*
 * Bundles a missing-document summary with an optional beneficiary, which may be null, and gets
 * value equality and copy from being a data class.
 */
package com.zalvotor.android.individual.my_services.missing_documents.review

import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentSummary

data class MissingDocumentSuccessViewObject(
    val missingDocumentBeneficiary: MissingDocumentBeneficiary?,
    val missingDocumentSummary: MissingDocumentSummary
)
