/*
 * Kodein type key for LabourImportationsViewModel, the same type that the provider type key
 * captures.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.labour_importation.list.LabourImportationsViewModel
import org.kodein.di.TypeReference

class LabourImportationsViewModelType : TypeReference<LabourImportationsViewModel>()
