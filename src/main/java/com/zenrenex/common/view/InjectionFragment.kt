/*
 * Gives each fragment its own Kodein container, built lazily on first access, that extends the
 * nearest enclosing container and imports the module the subclass returns from createModule.
 */
package com.zenrenex.common.view

import androidx.fragment.app.Fragment

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import org.kodein.di.android.x.closestKodein

abstract class InjectionFragment : Fragment(), KodeinAware {
    private val parentKodein: Kodein by closestKodein()

    override val kodein: LazyKodein = Kodein.lazy {
        extend(parentKodein)
        import(createModule())
    }

    abstract fun createModule(): Kodein.Module

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
