/*
 * Binding function that ignores its Kodein context and returns, on every call, the
 * NonIqamaWorkerData passed to its constructor.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.NonIqamaWorkerData
import org.kodein.di.bindings.NoArgBindingKodein

class NonIqamaWorkerDataBinding(
        val iqamaData: NonIqamaWorkerData
) : (NoArgBindingKodein<Any>) -> NonIqamaWorkerData {

    override fun invoke(bk: NoArgBindingKodein<Any>): NonIqamaWorkerData = iqamaData
}
