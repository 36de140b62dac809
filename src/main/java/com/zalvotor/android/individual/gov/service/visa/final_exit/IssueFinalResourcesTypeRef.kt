/*
 * Type token for VisaResources.IssueFinal, read at runtime from this subclass's generic supertype.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.individual.gov.service.visa.extend.VisaResources
import org.kodein.di.TypeReference

class IssueFinalResourcesTypeRef : TypeReference<VisaResources.IssueFinal>()
