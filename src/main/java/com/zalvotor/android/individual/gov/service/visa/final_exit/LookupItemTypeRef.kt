/*
 * Type token for LookupItem, kept at runtime through this subclass's generic supertype.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.data.model.LookupItem
import org.kodein.di.TypeReference

class LookupItemTypeRef : TypeReference<LookupItem>()
