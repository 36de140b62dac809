/*
 * Captures ValidateBillNumberViewModel as a Kodein type reference for view-model provider lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.furijat.validate.ValidateBillNumberViewModel
import org.kodein.di.TypeReference

class ValidateBillNumberViewModelProviderType :
    TypeReference<ValidateBillNumberViewModel>()
