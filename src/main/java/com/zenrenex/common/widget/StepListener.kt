/*
 * Callback contract with one method, onNext, for implementers to define.
 */
package com.zenrenex.common.widget

interface StepListener {
    fun onNext()
}
