/*
 * Bundles the two lookup lists, document types and permit types, which are posted together once
 * both lookups succeed.
 */
package com.zalvotor.android.individual.gov.service.travel_permits.issue.details

import com.zalvotor.android.data.model.DocumentTypesViewObject
import com.zalvotor.android.data.model.PermitTypesViewObject

data class PermitLookupsViewObject(
        val documentTypes: List<DocumentTypesViewObject>,
        val permitTypes: List<PermitTypesViewObject>)
