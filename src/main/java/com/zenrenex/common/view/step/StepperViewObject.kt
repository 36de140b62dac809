/*
 * Bundles the position and total text pair with all step items.
 */
package com.zenrenex.common.view.step

class StepperViewObject(val titleItems: Pair<String, String>, val steps : List<StepViewObject>)
