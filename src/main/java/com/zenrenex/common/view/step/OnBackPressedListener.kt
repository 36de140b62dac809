/*
 * Lets the current step fragment decide whether back navigation proceeds.
 */
package com.zenrenex.common.view.step

interface OnBackPressedListener {
    fun onBackPressed() : Boolean
}
