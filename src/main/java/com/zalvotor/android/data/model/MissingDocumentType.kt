package com.zalvotor.android.data.model

import com.zalvotor.android.data.R

/**
 * Documents that can be reported missing; the server sends and takes them by constant name.
 * title is the string resource that names the document.
 */
enum class MissingDocumentType(val title: Int) {
    NATIONAL_IDENTITY_CARD(R.string.missing_document_national_identity_card),
    FAMILY_CARD(R.string.missing_document_family_card),
    BIRTH_CERTIFICATE(R.string.missing_document_birth_certificate),
    NIN_AND_FAMILY_CARD(R.string.missing_document_nin_and_family_card)
}
