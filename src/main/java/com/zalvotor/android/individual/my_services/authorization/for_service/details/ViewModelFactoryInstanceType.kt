/*
 * Kodein type token for ViewModelProvider.Factory; DetailsViewModelLoader resolves its factory
 * through it.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import androidx.lifecycle.ViewModelProvider

import org.kodein.di.TypeReference

internal class ViewModelFactoryInstanceType: TypeReference<ViewModelProvider.Factory>()
