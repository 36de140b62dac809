/*
 * Names ViewModelProvider.Factory for Kodein; FragmentViewModelProvider resolves its factory
 * through this reference.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import androidx.lifecycle.ViewModelProvider

import org.kodein.di.TypeReference

internal class ViewModelFactoryRef: TypeReference<ViewModelProvider.Factory>()
