/*
 * Builds CurrentStepViewModel from the step list, cast to whatever ViewModel class is requested.
 */
package com.zenrenex.common.view.step

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CurrentStepViewModelFactory (
    private val stepResources: List<Int>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CurrentStepViewModel(stepResources) as T
    }
}
