/*
 * Captures FilePickerViewModel again, as a separate reference named for a singleton binding.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel
import org.kodein.di.TypeReference

class FilePickerViewModelSingletonTypeRef : TypeReference<FilePickerViewModel>()
