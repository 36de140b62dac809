/*
 * Kodein type token that keeps the full RegisterNewBornSuccessViewModel type for use as a binding
 * key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.newborn_registration.success.RegisterNewBornSuccessViewModel
import org.kodein.di.TypeReference

class RegisterNewBornSuccessBindType : TypeReference<RegisterNewBornSuccessViewModel>()
