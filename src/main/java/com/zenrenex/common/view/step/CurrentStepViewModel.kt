/*
 * Tracks a zero-based current step over a fixed list of step labels. After every change it
 * publishes a StepperViewObject that marks only the current step as checked and pairs the
 * one-based position with the total.
 */
package com.zenrenex.common.view.step

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CurrentStepViewModel(
    stepResources: List<Int>
) : ViewModel() {

    private val steps = stepResources.map { StepViewObject(it) }
    val showStepsLiveData = MutableLiveData<StepperViewObject>()
    private var currentStep = 0

    init {
        refreshSteps()
    }

    fun refreshSteps() {
        steps.forEachIndexed { index, stepViewObject ->
            stepViewObject.isChecked = index == currentStep
        }
        showStepsLiveData.postValue(
            StepperViewObject(
                Pair((currentStep + 1).toString(), steps.size.toString()),
                steps
            )
        )
    }

    fun next() {

        // The index stops at the last step, yet the state is still republished; with 3 steps the
        // index stays at 2.
        if (currentStep < steps.size - 1) {
            currentStep++
        }

        refreshSteps()
    }

    fun previous() {

        if (currentStep >= 1) {
            currentStep--
        }

        refreshSteps()
    }

    fun reset() {
        currentStep = 0
        refreshSteps()
    }

}
