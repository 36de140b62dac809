/*
 * Captures the same FilePickerViewModel type as FilePickerViewModelBindingType, but as a separate
 * class.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel

import org.kodein.di.TypeReference

internal class FilePickerViewModelSingletonType : TypeReference<FilePickerViewModel>()
