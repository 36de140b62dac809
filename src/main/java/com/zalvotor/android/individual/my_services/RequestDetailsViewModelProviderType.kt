/*
 * Captures LabourImportationRequestDetailsViewModel as a Kodein type key for binding or retrieving
 * that view model.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestDetailsViewModel
import org.kodein.di.TypeReference

class RequestDetailsViewModelProviderType : TypeReference<LabourImportationRequestDetailsViewModel>()
