// Stand-in for org.kodein.di.android.closestKodein (Kodein-DI's Android module,
// kodein-di-framework-android), which no registry reached here serves for Kodein 6.5. Gives a
// component the Kodein of the nearest KodeinAware context around it, else the application's.
package org.kodein.di.android

import android.content.Context
import android.content.ContextWrapper
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import kotlin.reflect.KProperty

/**
 * Delegates a property to the Kodein found from its owner, looked up on first read.
 */
class KodeinPropertyDelegateProvider<in T>(private val find: (T) -> Kodein) {
    operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<Kodein> = lazy { find(thisRef) }
}

/**
 * For a property of a Context (an Activity, a Service): the Kodein of the nearest KodeinAware
 * context that wraps it, other than itself, else the application's.
 */
fun closestKodein(): KodeinPropertyDelegateProvider<Context> =
    KodeinPropertyDelegateProvider { context -> closestKodeinOf(context, context) }

/**
 * The Kodein of the nearest KodeinAware context from the given one outwards, else the
 * application's; looked up on first use.
 */
fun closestKodein(context: Context): LazyKodein = LazyKodein { closestKodeinOf(null, context) }

internal fun closestKodeinOf(owner: Any?, context: Context): Kodein {
    var current: Context? = context
    while (current != null) {
        if (current !== owner && current is KodeinAware) {
            return current.kodein
        }
        current = (current as? ContextWrapper)?.baseContext
    }
    return (context.applicationContext as KodeinAware).kodein
}
