/*
 * Creates each ViewModel by fetching a Kodein ViewModel binding tagged with the requested class's
 * simple name.
 */
package com.zalvotor.android.individual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import org.kodein.di.DKodein
import org.kodein.di.generic.instance

class ViewModelFactory(private val injector: DKodein) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The result is cast to T unchecked, so the tagged binding must be of the requested class.
        val viewModel: ViewModel = injector.instance<ViewModel>(tag = modelClass.simpleName)
        return viewModel as T
    }
}
