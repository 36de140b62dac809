/*
 * Base view model that runs suspend work on an IO-dispatcher scope through launchIdling, so the
 * Espresso idling resource tracks each job, and cancels that scope when cleared.
 */
package com.zenrenex.common.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

open class BaseViewModel : ViewModel() {

    private val backgroundScope = CoroutineScope(Dispatchers.IO)

    fun  execute(asyncOp: suspend CoroutineScope.() -> Unit) =
          backgroundScope.launchIdling {
        asyncOp()
    }

    public override fun onCleared() {
        super.onCleared()
        backgroundScope.coroutineContext.cancel()
    }
}
