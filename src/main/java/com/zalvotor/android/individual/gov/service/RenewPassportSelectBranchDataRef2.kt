/*
 * Another subclass capturing RenewPassportData for Kodein type lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.RenewPassportData
import org.kodein.di.TypeReference

class RenewPassportSelectBranchDataRef2 :
    TypeReference<RenewPassportData>()
