/*
 * Captures FilePickerViewModel as a Kodein type token, separate from
 * FilePickerViewModelSingletonType.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.individual.common.picker.viewmodel.FilePickerViewModel

import org.kodein.di.TypeReference

internal class FilePickerViewModelBindingType : TypeReference<FilePickerViewModel>()
