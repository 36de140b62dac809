package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.LookupItem
import org.kodein.di.TypeReference

/**
 * [AddIqamaLookupItemType] provides [LookupItem] class.
 */
class AddIqamaLookupItemType : TypeReference<LookupItem>()
