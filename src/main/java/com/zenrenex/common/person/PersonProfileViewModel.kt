/*
 * Abstract profile view model that exposes two LiveData streams to observers, one of view states
 * of type T and one of Command lists; subclasses fill them through load and refresh.
 */
package com.zenrenex.common.person

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenrenex.common.Command
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.renderer.ViewState

abstract class PersonProfileViewModel<T> : BaseViewModel() {
    private val viewStateLiveData = MutableLiveData<ViewState<T>>()
    /**
     * Reading this field before initialize has run, including through watchServices, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var servicesLiveData: MutableLiveData<List<Command>>

    val liveData: MutableLiveData<ViewState<T>>
        get() = viewStateLiveData

    open fun initialize() {
        servicesLiveData = MutableLiveData()
    }

    fun watch(): LiveData<ViewState<T>> {
        return viewStateLiveData
    }

    fun watchServices(): LiveData<List<Command>> {
        return servicesLiveData
    }

    abstract fun load(context: Context)

    abstract fun refresh(context: Context)
}
