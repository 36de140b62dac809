package com.zalvotor.android.individual.di

import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.data.cache.ConfigurationDataSource
import com.zenrenex.data.model.ConfigurationName
import com.zenrenex.data.model.ConfigurationType
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.direct

// Request timeout read from the common configuration, falling back to 120 when it is not set.
internal object NetworkModuleRequestTimeout : Function1<NoArgBindingKodein<*>, Long> {
    /**
     * The configuration is loaded again on every call; the result is not cached here.
     */
    override fun invoke(receiver: NoArgBindingKodein<*>): Long {
        // Resolves from the global EvdaraApplication.kodein, not from the receiver, so that
        // container must be ready first.
        return EvdaraApplication.kodein.direct.dkodein.Instance(type = TT(NetworkModuleConfigurationDataSourceTypeRef()), tag = null).let {  dataSource : ConfigurationDataSource ->
            dataSource.loadConfig().let {
                // The lookup key is the name and the type joined together.
                val value = it[ConfigurationName.CLIENT_APP_REQUEST_TIMEOUT + ConfigurationType.COMMON]
                // A non-numeric stored value makes toLong() throw instead of falling back.
                value?.let {
                    (value).toLong()
                } ?: run {
                    ("120").toLong()
                }
            }
        }
    }

}
