// Stand-in for org.kodein.di.android.x.closestKodein (Kodein-DI's AndroidX module,
// kodein-di-framework-android-x), which no registry reached here serves for Kodein 6.5. Gives a
// fragment the Kodein of its nearest KodeinAware parent fragment, else of its activity's contexts,
// else the application's.
package org.kodein.di.android.x

import androidx.fragment.app.Fragment
import org.kodein.di.KodeinAware
import org.kodein.di.android.KodeinPropertyDelegateProvider
import org.kodein.di.android.closestKodeinOf

fun closestKodein(): KodeinPropertyDelegateProvider<Fragment> = KodeinPropertyDelegateProvider { fragment ->
    var parent = fragment.parentFragment
    while (parent != null && parent !is KodeinAware) {
        parent = parent.parentFragment
    }
    (parent as? KodeinAware)?.kodein ?: closestKodeinOf(fragment, fragment.requireActivity())
}
