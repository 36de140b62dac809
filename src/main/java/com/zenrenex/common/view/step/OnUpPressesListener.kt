/*
 * Lets the current step fragment decide whether up navigation proceeds.
 */
package com.zenrenex.common.view.step

interface OnUpPressesListener {
    fun onUpPressedListener() : Boolean
}
