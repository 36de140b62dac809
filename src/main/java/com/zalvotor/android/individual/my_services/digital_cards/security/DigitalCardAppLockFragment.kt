/*
 * Shows the digital-card app-lock screen and turns view-model events into navigation. A Kodein
 * module binds the view model, which AppLockViewModelFactory builds scoped to this fragment, and a
 * state renderer. Once the view exists, actionLiveData starts the activity's app-lock flow when
 * the device keyguard is secure. goNextLiveData either pops back with a true navigation result or
 * finishes the activity.
 */
package com.zalvotor.android.individual.my_services.digital_cards.security

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.setNavigationResult
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.login.security.CommonAppLockFragment
import com.zenrenex.common.login.security.EnableProtectionViewObject
import com.zenrenex.common.view.BaseActivity
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class DigitalCardAppLockFragment : CommonAppLockFragment<Boolean>() {

    override fun createModule(): Kodein.Module = Kodein.Module("DigitalIdentityAppLockModule") {
        bind<DigitalCardAppLockViewModel>() with provider {
            // ViewModelProviders keyed to this fragment returns the same stored view model on
            // every provider call while the fragment lives, so repeated injection does not create
            // duplicates.
            ViewModelProviders.of(this@DigitalCardAppLockFragment, AppLockViewModelFactory(
                    instance(),
                    instance()
            ))
                    .get(DigitalCardAppLockViewModel::class.java)
        }

        bind<StateRenderer<EnableProtectionViewObject>>() with provider {
            StateRenderer(getNonNullActivity(), instance())
        }
    }

    override fun shouldApplyBlur(): Boolean {
        return false
    }

    /**
     * The keyboard is hidden first. Then true is set as the navigation result before this screen
     * is popped, so the previous destination receives it.
     */
    override fun navigateNext() {
        requireView().hideKeyboard()

        setNavigationResult(result = true)
        Navigation.findNavController(requireView()).popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a true value, meaning the keyguard is secured, starts anything here. The activity
        // is flagged as toggling security before handleAppLock. The biometric path calls
        // onEnabled, and the other path starts an activity for result from this fragment.
        viewModel.actionLiveData.observe(viewLifecycleOwner, Observer { isSecure ->
            if (isSecure) {
                (activity as BaseActivity).setTogglingSecurity(true)
                (getNonNullActivity() as BaseActivity).handleAppLock(
                        biometricAction = { viewModel.onEnabled() },
                        startActivityForResultAction = { intent, requestCode ->
                            startActivityForResult(intent, requestCode)
                        }
                )
            }
        })

        // True comes from onEnabled and returns to the previous screen. False comes from
        // onEnableLater and closes the whole activity instead.
        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                navigateNext()
            } else {
                getNonNullActivity().finish()
            }
        })

        // Both calls look up views in the inflated layout, so they must run after
        // super.onViewCreated, when the view exists.
        setupToolbar()
        applyTitleTexts()
    }

    /**
     * The nullable view lookups make this do nothing when the view is absent. Otherwise it
     * replaces the title and subtitle with fixed strings.
     */
    fun applyTitleTexts() {
        view?.findViewById<TextView>(R.id.title_view)?.run {
            text = getString(R.string.label_app_lock_title)
        }
        view?.findViewById<TextView>(R.id.subtitle_view)?.run {
            text = getString(R.string.label_digital_identity_app_lock_subtitle_short)
        }
    }

    /**
     * Installs the layout's toolbar as the action bar with an empty title and a close icon.
     * Tapping the icon finishes the activity, the same exit as choosing to enable later.
     */
    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(requireView().findViewById(R.id.toolbar))
        getNonNullActivity().title = ""
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_close_white)
        requireView().findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            getNonNullActivity().finish()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_app_lock_digital_identity
    }
}
