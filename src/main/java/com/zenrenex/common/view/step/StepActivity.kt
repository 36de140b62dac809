/*
 * Base activity for step flows. Subclasses supply step label resources and their own Kodein
 * module, and createModule combines that module with a binding that resolves CurrentStepViewModel
 * through ViewModelProviders scoped to this activity, so injections share one instance. Back and
 * up presses first consult the fragment shown in navigationHost.
 */
package com.zenrenex.common.view.step

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.zenrenex.common.view.ServiceAnalyticsActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

abstract class StepActivity : ServiceAnalyticsActivity() {

    private val viewModel by instance<CurrentStepViewModel>()

    private fun getCurrentFragment(): Fragment {
        val fragmentManager: FragmentManager =
            navigationHost.childFragmentManager
        // Takes the first child fragment and throws if the host holds none.
        return fragmentManager.fragments[0]
    }

    private fun providesCurrentStepProvider(
        fragmentActivity: FragmentActivity,
        stepResources: List<Int>
    ) = Kodein.Module("CurrentStepViewModelProvider") {
        // The binding is a provider, but ViewModelProviders returns the instance already cached
        // for this activity.
        bind<CurrentStepViewModel>() with provider {
            ViewModelProviders.of(
                fragmentActivity,
                CurrentStepViewModelFactory(
                    stepResources
                )
            ).get(CurrentStepViewModel::class.java)
        }
    }

    abstract fun providesSteps(): List<Int>

    abstract fun provideModule(): Kodein.Module

    override fun createModule() =
        Kodein.Module("StepModule") {
            import(providesCurrentStepProvider(this@StepActivity, this@StepActivity.providesSteps()))
            import(provideModule())
        }


    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        if (currentFragment is OnBackPressedListener) {
            // A listener returning true moves the stepper back one step before the default back
            // handling runs, while false swallows the press entirely.
            if ((currentFragment as OnBackPressedListener).onBackPressed()) {
                viewModel.previous()
                super.onBackPressed()
            }
        }else {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val currentFragment = getCurrentFragment()
        return if (currentFragment is OnUpPressesListener) {
            // A listener returning false cancels up navigation.
            if ((currentFragment as OnUpPressesListener).onUpPressedListener())
                super.onSupportNavigateUp()
            else
                false
        }else {
            super.onSupportNavigateUp()
        }
    }

}
