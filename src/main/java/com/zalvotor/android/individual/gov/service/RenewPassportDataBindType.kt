/*
 * Kodein type token naming RenewPassportData through a TypeReference subclass.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.RenewPassportData
import org.kodein.di.TypeReference

class RenewPassportDataBindType : TypeReference<RenewPassportData>()
