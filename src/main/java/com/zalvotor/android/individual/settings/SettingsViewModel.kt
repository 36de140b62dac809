/*
 * Exposes the detailed user record to the settings screen as a ViewState stream: load publishes a
 * loading state, then runs the use case inside execute and publishes the user on success.
 */
package com.zalvotor.android.individual.settings

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState

class SettingsViewModel(private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>) : BaseViewModel() {
    val liveData = MutableLiveData<ViewState<UserDetailed>>()

    fun load() {
        // postValue lets this and the success update be posted from any thread; loading is queued
        // before the fetch starts.
        liveData.postValue(ViewState.loading())

        execute {
            getUserDetailed.execute(false, {
                liveData.postValue(ViewState.success(it))
            })
        }
    }
}
