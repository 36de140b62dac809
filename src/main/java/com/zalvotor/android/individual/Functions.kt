/*
 * Connects Kodein dependency injection to Android ViewModel creation. A builder extension binds a
 * ViewModel type under a tag. Fragment and activity extensions lazily fetch the untagged
 * ViewModelProvider.Factory from Kodein and ask ViewModelProviders for the reified class. The
 * verification helper takes an explicit factory instead.
 */
package com.zalvotor.android.individual

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.otp.verification.VerificationViewModel
import com.zalvotor.android.individual.otp.verification.VerificationViewModelFactory
import com.zenrenex.common.view.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

/**
 * The tag is T's simple class name, so VerificationViewModel binds under "VerificationViewModel";
 * overrides is passed through unchanged.
 */
inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(overrides: Boolean? = null)
        = Bind(TT(object : TypeReference<T>() {}), T::class.java.simpleName, overrides)

/**
 * The VM is held in this fragment's ViewModelStore, so repeated calls for one VM class return the
 * same instance.
 */
inline fun <reified T : Any, reified VM : VerificationViewModel<T>> BaseFragment.providesVerificationViewModel(factory: VerificationViewModelFactory<T>): VM {
    return ViewModelProviders.of(this, factory)[VM::class.java]
}

/**
 * The Kodein lookup runs only on first access of the Lazy; the null tag selects the untagged
 * factory binding.
 */
inline fun <reified VM : ViewModel, reified T> T.viewModel(): Lazy<VM> where T : Fragment, T : KodeinAware
        = lazy {
    ViewModelProviders.of(this, direct.dkodein.Instance(
            TT(object : TypeReference<ViewModelProvider.Factory>() {}),
            null
    )).get(VM::class.java)
}

/**
 * This is the activity variant, so its VM is scoped to the activity's store.
 */
inline fun <reified VM : ViewModel, reified T> T.viewModel(): Lazy<VM> where T : AppCompatActivity, T : KodeinAware
        = lazy {
    ViewModelProviders.of(this, direct.dkodein.Instance(
            TT(object : TypeReference<ViewModelProvider.Factory>() {}),
            null
    )).get(VM::class.java)
}
