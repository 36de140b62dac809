/*
 * Kodein type token that lets LabourImportationRequestViewModel be resolved by its full type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestViewModel
import org.kodein.di.TypeReference

class LabourImportationRequestBindTypeRef : TypeReference<LabourImportationRequestViewModel>()
