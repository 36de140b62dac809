/*
 * Holds a step's label resource and whether it is current.
 */
package com.zenrenex.common.view.step

class StepViewObject(val nameRes: Int, var isChecked: Boolean = false)
