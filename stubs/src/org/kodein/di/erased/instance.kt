// Stand-in for org.kodein.di.erased.instance (Kodein-DI's erased module, kodein-di-erased-jvm),
// which no registry reached here serves for Kodein 6.5. Looks an instance up by the erased type,
// its class without type arguments, where the generic lookup can't name a type parameter.
package org.kodein.di.erased

import org.kodein.di.Instance
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinProperty
import org.kodein.di.erased

inline fun <reified T : Any> KodeinAware.instance(tag: Any? = null): KodeinProperty<T> = Instance(erased<T>(), tag)
