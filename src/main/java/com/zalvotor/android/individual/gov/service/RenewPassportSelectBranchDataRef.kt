/*
 * Kodein type reference capturing RenewPassportData for typed instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.RenewPassportData
import org.kodein.di.TypeReference

class RenewPassportSelectBranchDataRef : TypeReference<RenewPassportData>()
