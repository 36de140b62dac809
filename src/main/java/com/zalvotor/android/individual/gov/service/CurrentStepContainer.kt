/*
 * Connects a RecyclerView of steps to a CurrentStepViewModel. Each emission of showStepsLiveData
 * creates or refreshes the step adapter and passes a formatted title to a callback. The class acts
 * as its own LifecycleOwner by borrowing the given owner's lifecycle, so the observer follows that
 * owner's state. reset and showNext only forward to the view model, and the list reacts to them
 * only after initialize has registered the observer.
 */
package com.zalvotor.android.individual.gov.service

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zenrenex.common.view.step.CurrentStepViewModel
import com.zenrenex.common.view.step.StepViewObject
import com.zenrenex.common.view.step.StepperViewObject

class CurrentStepContainer(
    private val currentStepViewModel: CurrentStepViewModel,
    private val fragment: LifecycleOwner
) : LifecycleOwner {

    fun initialize(view: View, titleListener: (String) -> Unit = {}) {

        // If the view has no stepperRecyclerView, nothing is observed and titleListener is never
        // called.
        when (val recyclerView = view.findViewById<RecyclerView>(R.id.stepperRecyclerView)) {
            null -> return
            else -> {

                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                currentStepViewModel.showStepsLiveData.observe(this, object : Observer<StepperViewObject> {
                    override fun onChanged(t: StepperViewObject) {


                        val items: List<StepViewObject> = t.steps
                        // The first emission creates the adapter, and later emissions reuse it
                        // through update instead of replacing it.
                        if (recyclerView.adapter == null) {
                            recyclerView.adapter = CurrentStepAdapter(items)
                        } else {
                            recyclerView.apply {
                                (this.adapter as CurrentStepAdapter).update(items)
                            }
                        }

                        // The two titleItems values fill the template's placeholders in order; for
                        // example, a pair of 2 and 5 supplies 2 as the first argument and 5 as the
                        // second.
                        val text = recyclerView.context.getString(
                            R.string.template_stepper_title,
                            t.titleItems.first,
                            t.titleItems.second
                        )

                        titleListener.invoke(text)

                    }
                })

            }
        }
    }

    /**
     * Delegating to the fragment's lifecycle is what ties the observer registered in initialize to
     * that owner.
     */
    override val lifecycle: Lifecycle
        get() = fragment.lifecycle


    fun reset() {
        currentStepViewModel.reset()
    }

    fun showNext() {
        currentStepViewModel.next()
    }
}
