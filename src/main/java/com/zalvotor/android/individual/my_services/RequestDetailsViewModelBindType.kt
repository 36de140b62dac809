/*
 * Kodein type key for LabourImportationRequestDetailsViewModel, the same type that
 * RequestDetailsViewModelProviderType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestDetailsViewModel
import org.kodein.di.TypeReference

class RequestDetailsViewModelBindType : TypeReference<LabourImportationRequestDetailsViewModel>()
