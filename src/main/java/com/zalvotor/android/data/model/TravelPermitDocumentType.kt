/*
 * Enumerates travel permit document types, with NONE serving as the fallback.
 */
package com.zalvotor.android.data.model

enum class TravelPermitDocumentType {
    PASSPORT,
    NATIONAL_IDENTITY_CARD,
    NONE;

    companion object {
        /**
         * Matches names exactly and case-sensitively, so "passport" returns NONE rather than
         * throwing as valueOf would.
         */
        fun valueOfType(documentType: String): TravelPermitDocumentType {
            var resultType = NONE

            for (type in values()) {
                if (type.name == documentType) {
                    resultType = type
                    break
                }
            }
            return resultType
        }
    }
}
