/*
 * Inflates the layout a subclass returns from getLayoutRes as the fragment's view, passing the
 * container for layout parameters without attaching to it, while dependency wiring comes from
 * InjectionFragment.
 */
package com.zenrenex.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

abstract class BaseFragment : InjectionFragment() {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutRes(), container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
