/*
 * Kodein type reference that carries the Beneficiary type for lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.Beneficiary
import org.kodein.di.TypeReference

class BeneficiaryRef : TypeReference<Beneficiary>()
