/*
 * Captures FilePickerViewModel as a Kodein TypeReference, to be used as a view-model binding key.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import org.kodein.di.TypeReference

class FilePickerViewModelBindViewModelTypeRef : TypeReference<FilePickerViewModel>()
