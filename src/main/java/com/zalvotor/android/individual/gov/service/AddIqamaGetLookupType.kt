package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.individual.lookup.usecase.GetLookup
import org.kodein.di.TypeReference

/**
 * [AddIqamaGetLookupType] provides [GetLookup] class.
 */
class AddIqamaGetLookupType : TypeReference<GetLookup>()
